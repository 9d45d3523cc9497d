package com.zentanex.social.activity.start

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.env.BaseUrlProvider
import com.fentenex.iris.common.components.BaseActivity

/** The H5 payment page: "zhifu" is the order path on the server, "biao" the pay method ("zhi": Alipay). */
class FooQActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(BaseUrlProvider.getBaseUrl(this) + intent.getStringExtra("zhifu").orEmpty())
    }
}
