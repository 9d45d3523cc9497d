package com.zentanex.social.base

import android.os.Bundle

/** A screen drawn under a transparent status bar. */
abstract class BaseTransparentStatusBarActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.transparentStatusBar().init()
    }
}
