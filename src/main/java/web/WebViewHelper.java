package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.EventRunnable;

/**
 * Runs a WebView for a screen: loads the url, follows http(s) links in place, reports page titles
 * to the screen and lets the page open a url in a new browser screen (window.android.openUrl).
 */
public class WebViewHelper {

    public interface OnTitleChangedListener {
        void onTitleChanged(String title);
    }

    /** Set while a Back press walks the history, until the page it returns to has loaded. */
    public static class BackState {
        public boolean isIntercepted;
    }

    public final Context context;
    public final Activity activity;
    public final WebView webView;
    public final BackState backState = new BackState();
    private OnTitleChangedListener titleListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewHelper(Context context, WebView webView, String url) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // http(s) links load in this view; other schemes are not followed.
                return !"http".equals(scheme) && !"https".equals(scheme);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // A page returned to by Back may not report its title again.
                if (backState.isIntercepted) {
                    backState.isIntercepted = false;
                    notifyTitle(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                notifyTitle(title);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void setOnTitleChangedListener(OnTitleChangedListener listener) {
        this.titleListener = listener;
    }

    /** Called by the page's script (on a binder thread): opens url in a new browser screen. */
    @JavascriptInterface
    public void openUrl(String url) {
        webView.post(new EventRunnable(this, url, 7));
    }

    private void notifyTitle(String title) {
        if (titleListener != null && title != null) {
            titleListener.onTitleChanged(title);
        }
    }
}
