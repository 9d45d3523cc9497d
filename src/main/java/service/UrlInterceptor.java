/*
 * Receives a context and a url to act on.
 */
package service;

import android.content.Context;

public interface UrlInterceptor {

    void handleUrl(Context context, String url);

}
