package app.ui

import com.flyco.tablayout.listener.CustomTabEntity

/** A bottom-bar tab: its title and its selected and unselected icons. */
class IconTabEntity(override val tabTitle: String, override val tabSelectedIcon: Int, override val tabUnselectedIcon: Int) : CustomTabEntity
