// Part of the EasyFloat stand-in (see xc/a_2.kt): where a float window shows, over the app's
// screens while it is in the foreground or over the one activity that made it.
package ad

enum class a_2 { FOREGROUND, CURRENT_ACTIVITY }
