package com.momovvlove.mm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.zentanex.social.components.profile.setup.SetupProfileActivity
import com.zentanex.social.video.account.login.LoginActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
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
import java.util.concurrent.TimeUnit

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
            // A new process builds its clients on this setting: forget those an earlier test built on another.
            app.network.RetrofitClient.instance = null
            repository.ApiRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            app.broadcast.BroadcastFloatWindow.floatPermissionDeclined = false
            return Host()
        }

        /** Makes another user the way the app does: an SMS code, then the mobile sign-in. */
        fun register(mobile: String): Backend.User {
            post("api/sms/send", "mobile=$mobile")
            post("api/user/mobilelogin", "mobile=$mobile&code=" + Backend.sms[mobile])
            return Backend.user(mobile)!!
        }

        /** A text from the user with that mobile number (made first if new) reaches the signed-in IM account. */
        fun im(mobile: String, text: String) {
            val from = Backend.user(mobile) ?: register(mobile)
            NimServer.deliver(IMMessage(NimUIKit.getAccount().orEmpty(), SessionTypeEnum.P2P, from.accid, text))
        }

        /** The user with that mobile number (made if new) has a video in the video show. */
        fun video(mobile: String, url: String) {
            (Backend.user(mobile) ?: register(mobile)).videos += url
        }

        /** Runs [block] while the backend answers [path] with [reply] (a server with other data, or failing). */
        fun <T> answering(path: String, reply: (Map<String, String>) -> Any, block: () -> T): T {
            val route = Backend.routes[path]!!
            Backend.routes[path] = reply
            try { return block() } finally { Backend.routes[path] = route }
        }

        /** What [block] lets the main thread throw uncaught: a crash that ends the app on a device. */
        fun crashes(block: () -> Unit): List<Throwable> {
            val thread = Thread.currentThread()
            val handler = thread.uncaughtExceptionHandler
            val thrown = ArrayList<Throwable>()
            thread.setUncaughtExceptionHandler { _, e -> thrown += e }
            try { block() } finally { thread.uncaughtExceptionHandler = handler }
            return thrown
        }

        /** Whether a dialog (the loading one included) shows. */
        fun dialogShows(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing }

        /** Posts a form to the backend as another client would, and returns the reply. */
        fun post(path: String, form: String): String {
            val connection = URL(Backend.start() + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }

    val screens = ArrayList<ActivityController<out Activity>>()
    val top: Activity get() = screens.last().get()

    fun launcher(): Host {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Host {
        if (intent.component == null) return answer(intent)
        screens.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens += Robolectric.buildActivity(type, intent).setup()
        return this
    }

    /**
     * An intent that names no class: a permission request is granted as a user who taps "allow"
     * would, and the asking screen gets the result; an intent one of the app's screens answers is
     * started; any other (another app's screen) is left unanswered.
     */
    private fun answer(intent: Intent): Host {
        val app = RuntimeEnvironment.getApplication()
        val request = screens.lastOrNull()?.let { shadowOf(it.get()).lastRequestedPermission }
        // The overlay permission is granted on the system's settings screen; back from it, the asking screen hears.
        if (intent.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
            shadowOf(top).receiveResult(intent, Activity.RESULT_CANCELED, null)
            return this
        }
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" && request != null) {
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            return this
        }
        val own = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
        return if (own == null) this else start(Intent(intent).setClassName(app, own.name))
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
                finished.forEach { done ->
                    // The screen below gets the result if it started this one for a result.
                    val caller = screens.getOrNull(screens.indexOf(done) - 1)?.get()
                    val result = shadowOf(done.get())
                    if (caller != null) runCatching { shadowOf(caller).receiveResult(done.get().intent, result.resultCode, result.resultIntent) }
                    done.pause().stop().destroy()
                }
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

    /**
     * Runs the main looper with its clock moving, so Compose gets its frames and animations end,
     * and draws the screen (Compose measures and lays out what changed when it is drawn).
     */
    fun frames(millis: Long = 500): Host {
        var canvas: Canvas? = null
        for (i in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            run(10)
            val decor = screens.lastOrNull()?.get()?.window?.decorView ?: continue
            // Drawn whole: a view outside the canvas is not drawn, and a pager's page turn, which moves
            // as it is drawn, would stop.
            canvas = canvas ?: Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
            decor.draw(canvas)
        }
        return this
    }

    /** Lets the screen run (up to 60 s of real time, for a loaded machine) until it shows [text]. */
    fun waitFor(text: String): Host {
        val end = System.currentTimeMillis() + 60000
        while (visibleText().none { it == text } && System.currentTimeMillis() < end) frames(100)
        return this
    }

    /** Presses back on the top screen. */
    fun back(): Host = apply { top.onBackPressed() }.run()

    /**
     * Taps what shows [text] (the latest popup or dialog first, then the top screen): a view, or the
     * nearest clickable view around it, or a Compose element, or the nearest clickable one around it.
     * With [text] null: the clickable Compose element that shows none (an icon).
     */
    fun tap(text: String?): Host {
        for (root in roots()) {
            if (text == null) {
                val icon = nodes(root, merged = true).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
                icon?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: continue
                return frames(200)
            }
            // What is on screen first (not a pager's other pages), then what scrolling would bring up.
            val shows = { it: View -> it is TextView && it.isShown && it.text?.toString() == text }
            (findView(root) { shows(it) && it.getGlobalVisibleRect(android.graphics.Rect()) } ?: findView(root, shows))?.let { view ->
                // A list's row: the list hears the tap.
                (view.parent as? AdapterView<*>)?.let { list -> list.performItemClick(view, list.getPositionForView(view), 0); return run() }
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                return run()
            }
            for (node in nodes(root)) {
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } != true) continue
                var target: SemanticsNode? = node
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: continue
                return frames(200)
            }
        }
        throw AssertionError("nothing shows \"$text\": " + visibleText())
    }

    private fun roots(): List<View> = popups() + listOfNotNull(
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, top.window.decorView)

    /** The popup and float windows showing, the latest first. */
    private fun popups(): List<View> = android.view.WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }.filter {
            (it.javaClass.name.endsWith("PopupDecorView") || (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) && it.isShown
        }.reversed()
    }

    private fun findView(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Types [text] into the top screen's Compose text field number [field] (from 0, top down). */
    fun enter(field: Int, text: String): Host {
        val fields = nodes(top.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[field].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        return frames(200)
    }

    /** The Compose elements under [root], each with its own text, or [merged] with its children's. */
    private fun nodes(root: View, merged: Boolean = false): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun visit(view: View) {
            if (view is ViewRootForTest && view.isShown) out += view.semanticsOwner.getAllSemanticsNodes(merged)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return out
    }

    fun type(name: String, text: String): Host = apply { view<EditText>(name).setText(text) }

    fun click(name: String): Host = apply { view<View>(name).performClick() }.run()

    /** Signs in with a new phone number through the sign-in screen, as a user would. */
    fun signIn(mobile: String = "13800138000"): Host {
        type("et_phone", mobile).click("tv_get_code")
        val end = System.currentTimeMillis() + 60000
        while (Backend.sms[mobile] == null && System.currentTimeMillis() < end) run(50)
        type("et_code", Backend.sms[mobile]!!).click("btn_login")
        while (top is LoginActivity && System.currentTimeMillis() < end) run(50)
        // A new user is asked to fill in the profile first (完善资料); these users skip it.
        return if (top is SetupProfileActivity) back() else this
    }

    /**
     * The text a user sees: the top screen's text views on screen (a hint where the field is empty)
     * and Compose text, its dialog's and the toast.
     */
    fun visibleText(): List<String> {
        val out = ArrayList<String>()
        for (root in roots().reversed()) {
            collect(root, out)
            nodes(root).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text } }
        }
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
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A float window (the broadcast banner) is drawn over the screen where it sits.
        popups().map { it to it.layoutParams as android.view.WindowManager.LayoutParams }.filter { it.second.type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }.forEach { (float, params) ->
            canvas.save()
            canvas.translate(params.x.toFloat(), params.y.toFloat())
            float.draw(canvas)
            canvas.restore()
        }
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
