package app.common

import android.Manifest

/** The permissions the verification screens ask for at once: storage for pictures, and the camera. */
object PermissionConstants {
    @JvmField
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )
}
