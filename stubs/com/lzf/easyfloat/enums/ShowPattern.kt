// Part of the EasyFloat stand-in (see ../EasyFloat.kt): where a float window shows, over the app's
// screens while it is in the foreground or over the one activity that made it.
package com.lzf.easyfloat.enums

enum class ShowPattern { ONLY_FOREGROUND, CURRENT_ACTIVITY }
