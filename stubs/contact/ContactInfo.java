// Part of the Qiyu customer-service SDK stand-in (the SDK is not served): a contact's name and id,
// as the SDK's options (service/Session) hand them to a link-click listener.
package contact;

public interface ContactInfo {
    String getName();

    String getId();
}
