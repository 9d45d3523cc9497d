// Part of the push SDK stand-in (see message/BaseMessage.java): a message the push service delivers.
package messagemodel;

public class ReceivedMessage {
}
