/*
 * Shows one web page in a WebView. Screens start it through Launcher.start, which puts the address
 * and title into the URL and TITLE extras that onCreate reads back. The action-bar title starts as
 * the passed title and is then replaced by each non-empty title the page reports through
 * WebViewHelper. The back key walks the page history before closing the screen, and the WebView is
 * destroyed along with the activity.
 */
package com.fentenex.iris.common.components.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import web.WebViewHelper
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R

class BrowserActivity : BaseActivity() {

    lateinit var webViewHelper: WebViewHelper
    var pageTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        pageTitle = intent.getStringExtra("TITLE")
        (supportActionBar)?.run {
            setTitle(pageTitle)
        }
        val webView = findViewById<WebView>(R.id.webView)
        val url = intent.getStringExtra("URL")
        // The helper keeps this activity, the WebView and the url. onKeyDown and onDestroy reach
        // the WebView only through it.
        webViewHelper = WebViewHelper(this, webView, url)
        webViewHelper.setOnTitleChangedListener(object: WebViewHelper.OnTitleChangedListener {
            override fun onTitleChanged(title: String) {
                // Empty titles are ignored, so the passed TITLE stays until the page reports a
                // real one.
                if (title.isNotEmpty()) {
                    (supportActionBar)?.run {
                        setTitle(title)
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewHelper.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled: Boolean = false
        // Only a back-key press is consumed here. With history, it sets the helper's back-state
        // flag and goes back one page; without history, it finishes the activity. Other keys fall
        // through to super.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            when(keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webViewHelper.webView.canGoBack()) {
                        webViewHelper.backState.isIntercepted = true
                        webViewHelper.webView.goBack()
                    } else {
                        webViewHelper.activity.finish()
                    }
                    handled = true
                }
            }
        }
        return handled || super.onKeyDown(keyCode, event)
    }

    object Launcher {
        @JvmStatic
        fun start(ctx: Context, url: String, title: String) {
            val intent = Intent(ctx, BrowserActivity::class.java)
            intent.run {
                putExtra("URL", url)
                putExtra("TITLE", title)
            }
            ctx.startActivity(intent)
        }
    }
}
