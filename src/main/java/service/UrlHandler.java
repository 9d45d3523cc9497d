/*
 * URL click hook whose default reports false unless a subclass overrides it.
 */
package service;

import android.content.Context;

public abstract class UrlHandler {

    public boolean onUrlClick(Context context, String url) {
        return false;
    }

}
