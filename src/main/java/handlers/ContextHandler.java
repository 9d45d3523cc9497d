package handlers;

import android.content.Context;

/**
 * A merged callback (app/core/MultiFactory): handles a string with a context, and maps a value.
 */
public interface ContextHandler {
    void handle(Context context, String text);

    Object apply(Object value);
}
