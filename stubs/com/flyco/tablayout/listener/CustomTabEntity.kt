// Part of the FlycoTabLayout stand-in (see ../CommonTabLayout.kt).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    val tabTitle: String
    val tabSelectedIcon: Int
    val tabUnselectedIcon: Int
}

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
