/*
 * Contract for handling one received message with an Android context.
 */
package app.message;

import android.content.Context;

import messagemodel.ReceivedMessage;

public interface MessageProcessor {

    void processMessage(Context context, ReceivedMessage message);
}
