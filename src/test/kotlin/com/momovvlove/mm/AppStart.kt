package com.momovvlove.mm

import android.content.ComponentName
import android.content.Intent
import backend.Backend
import com.netease.nimlib.sdk.NimServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The runner (README): starts the app as Android would, under Robolectric, prints the screen's
 * visible text and writes a PNG of it. Not a test; run it with -Dtest=AppStart.
 *   start.activity  an Activity class to start instead of the launcher
 *   start.extras    string extras, "key=value" pairs separated by ';'
 *   start.png       where the PNG goes (default target/screen.png)
 *   start.actions   what the user does after the start, separated by ';': "type:<view id>=<text>",
 *                   "click:<view id>", "sms:<view id>" (types the last SMS code the backend sent),
 *                   "tap:<text>" (taps the view or Compose element showing the text), "back",
 *                   "im:<mobile>=<text>" (the user with that mobile number, made if new, sends the text),
 *                   "start:<Activity class>" (opens that screen, as another launcher entry does)
 *                   "video:<mobile>=<url>" (the user with that mobile number, made if new, has that video)
 *                   "broadcast:<json>" (the app's server broadcasts a HomeBroadcast to the signed-in user)
 *   start.wait      how long the main looper runs, in ms (default 2000)
 * The backend stand-in (stubs/backend) runs on 127.0.0.1 and the base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val host = Host.withBackend()
        val name = System.getProperty("start.activity").orEmpty()
        if (name.isEmpty()) {
            host.launcher()
        } else {
            val intent = Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), name))
            System.getProperty("start.extras").orEmpty().split(';').filter { '=' in it }.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            host.start(intent)
        }
        val wait = System.getProperty("start.wait", "2000").toLong()
        host.run(wait).frames()
        System.getProperty("start.actions").orEmpty().split(';').filter { it.isNotBlank() }.forEach { action ->
            val verb = action.substringBefore(':')
            val arg = action.substringAfter(':')
            when (verb) {
                "type" -> host.type(arg.substringBefore('='), arg.substringAfter('='))
                "click" -> host.click(arg)
                "sms" -> host.type(arg, Backend.sms.values.last())
                "tap" -> host.tap(arg)
                "back" -> host.back()
                "im" -> Host.im(arg.substringBefore('='), arg.substringAfter('='))
                "video" -> Host.video(arg.substringBefore('='), arg.substringAfter('='))
                "user" -> Host.register(arg)
                "broadcast" -> NimServer.broadcast(arg)
                "start" -> host.start(Intent().setClassName(RuntimeEnvironment.getApplication(), arg))
            }
            host.run(wait)
            if (host.screens.isEmpty()) return println("== no screen: back closed the app")
            host.frames()
        }
        println("== " + host.top.javaClass.name)
        host.visibleText().forEach { println(it) }
        val png = System.getProperty("start.png", "target/screen.png")
        host.writePng(png)
        println("== PNG: $png")
    }
}
