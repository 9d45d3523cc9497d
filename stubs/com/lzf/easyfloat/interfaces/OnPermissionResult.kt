// Part of the EasyFloat stand-in (see ../EasyFloat.kt): hears whether the overlay permission was
// granted.
package com.lzf.easyfloat.interfaces

/**
 * Called with true when the permission is granted and false when it is not.
 */
interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
