// Part of the EasyFloat stand-in (see ../EasyFloat.kt): a fragment without a view that opens the
// system's overlay-permission screen and, when the user comes back from it, tells
// [onPermissionResult] whether the permission was granted.
@file:Suppress("DEPRECATION")

package com.lzf.easyfloat.permission

import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

class PermissionFragment : Fragment() {
    companion object {
        @JvmField
        var onPermissionResult: OnPermissionResult? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), 199)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val granted = PermissionUtils.checkPermission(activity)
        onPermissionResult?.permissionResult(granted)
        onPermissionResult = null
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
