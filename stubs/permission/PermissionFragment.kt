// Part of the EasyFloat stand-in (see xc/a_2.kt): a fragment without a view that opens the system's
// overlay-permission screen and, when the user comes back from it, tells [callback] whether the
// permission was granted.
@file:Suppress("DEPRECATION")

package permission

import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.config.VisibilityListener

class PermissionFragment : Fragment() {
    companion object {
        @JvmField
        var callback: VisibilityListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), 199)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val granted = a3.b_2.a(activity)
        callback?.onStateChanged(granted)
        callback = null
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
