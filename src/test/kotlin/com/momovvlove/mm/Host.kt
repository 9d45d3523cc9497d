package com.momovvlove.mm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.io.FileOutputStream

/**
 * Plays the host's part for the runner and the tests: starts activities as Android would, runs the
 * main looper, starts the activities the app asks for and destroys the ones it finishes.
 */
class Host {
    companion object {
        /** Starts the backend stand-in with no users, signs the IM out and points the base-URL setting at the backend. */
        fun withBackend(): Host {
            val url = Backend.start()
            Backend.reset()
            NIMClient.getService(AuthService::class.java).logout()
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("base_url", url).commit()
            return Host()
        }

        /** Makes another user the way the app does: an SMS code, then the mobile sign-in. */
        fun register(mobile: String): Backend.User {
            post("api/sms/send", "mobile=$mobile")
            post("api/user/mobilelogin", "mobile=$mobile&code=" + Backend.sms[mobile])
            return Backend.user(mobile)!!
        }

        private fun post(path: String, form: String) {
            val connection = URL(Backend.start() + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
            connection.inputStream.use { it.readBytes() }
        }
    }

    val screens = ArrayList<ActivityController<out Activity>>()
    val top: Activity get() = screens.last().get()

    fun launcher(): Host {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Host {
        screens.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens += Robolectric.buildActivity(type, intent).setup()
        return this
    }

    /** Lets the main looper run for about [millis] ms of real time (network replies arrive on other threads). */
    fun run(millis: Long = 300): Host {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next != null) {
                start(next)
                continue
            }
            val finished = screens.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                finished.forEach { it.pause().stop().destroy() }
                screens.removeAll(finished)
                screens.lastOrNull()?.restart()?.resume()
                continue
            }
            if (System.currentTimeMillis() >= end) return this
            Thread.sleep(20)
        }
    }

    fun <T : View> view(name: String): T {
        val app = RuntimeEnvironment.getApplication()
        return top.findViewById(app.resources.getIdentifier(name, "id", app.packageName))!!
    }

    fun type(name: String, text: String): Host = apply { view<EditText>(name).setText(text) }

    fun click(name: String): Host = apply { view<View>(name).performClick() }.run()

    /** Signs in with a new phone number through the sign-in screen, as a user would. */
    fun signIn(mobile: String = "13800138000"): Host {
        type("et_phone", mobile).click("tv_get_code")
        return type("et_code", Backend.sms[mobile]!!).click("btn_login")
    }

    /** The text a user sees: the top screen's text views on screen (a hint where the field is empty), its dialog and toast. */
    fun visibleText(): List<String> {
        val out = ArrayList<String>()
        collect(top.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
        ShadowToast.getTextOfLatestToast()?.let { out += "toast: $it" }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) out += text
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun writePng(path: String) {
        val view = top.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
