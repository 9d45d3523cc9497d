// Stands in for the vendor push SDK's message base class (the SDK is not served): each message
// kind says its type code.
package message;

public abstract class BaseMessage {
    public abstract int getType();
}
