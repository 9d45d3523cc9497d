/*
 * Holds an owner object whose monitor guards the pending completer set by
 * CallbackBridge.attachCompleter(), plus a message; setResult always throws.
 */
package app.core;

import cameraimpl.CaptureSpec;
import cameraimpl.ImageSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ResultHolder implements ImageSource {
    public Object owner;
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    public String message;

    public void setResult(CaptureSpec failure) {
        throw null;
    }
}
