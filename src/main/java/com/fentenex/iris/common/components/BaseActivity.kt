/*
 * Common base for the app's screens. It ties a local "bc_exit" receiver to the activity's
 * lifetime, reports resume and pause to the analytics agent, and owns one lazily built progress
 * dialog. Loading changes from any thread are routed to the main thread before they reach the
 * dialog. The action-bar up button pops the fragment back stack first and closes the screen only
 * when the stack is empty.
 */
package com.fentenex.iris.common.components

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.loading.LoadingStateListener
import app.loading.LoadingStateRunnable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.umeng.analytics.MobclickAgent

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), LoadingStateListener {

    val TAG: String = BaseActivity::class.java.simpleName
    var rootView: View? = null
    /**
     * Any screen extending this class closes itself when a local "bc_exit" broadcast arrives,
     * which is how the logout path in ScreenClickListener shuts every open screen at once.
     */
    private val exitReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private var loadingDialog: Dialog? = null

    fun showLoading() {
        // The dialog is built on first use and cached, so repeated calls reuse one non-cancelable
        // spinner. While the activity is finishing, the dialog is kept but not shown.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        if (!isFinishing) dialog.show()
    }

    fun hideLoading() {
        // Does nothing before the first showLoading. After dismissal the dialog is kept for reuse.
        loadingDialog?.dismiss()
    }

    /** Shows the loading dialog while [loading] holds (ActivityObserver kinds 0 and 1). */
    fun setLoading(loading: Boolean) = if (loading) showLoading() else hideLoading()

    override fun onLoadingStateChanged(state: Boolean) {
        // Posts a LoadingStateRunnable carrying this activity and the state to the main looper.
        // Its work then runs on the main thread, whichever thread calls this.
        Handler(Looper.getMainLooper()).post(LoadingStateRunnable(this, state))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered on every create and unregistered in onDestroy, so a screen
        // receives the exit broadcast for as long as it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, IntentFilter("bc_exit"))
        (supportActionBar)?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With back-stack entries, the up button pops one and consumes the event. With
                // none, it finishes the activity and the item still goes on to the superclass.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    return true
                }else {
                    finish()
                }
            }
            else -> {}
        }

        return super.onOptionsItemSelected(item)
    }

    var exitRequested: Boolean = false
    var requestCount: Int = 0

    companion object {
        const val DEFAULT_CODE: Int = 0x0000
    }

    override fun onResume() {
        super.onResume()
        // Paired with the MobclickAgent.onPause call in onPause, so each visible period of the
        // screen is reported to the analytics agent.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
