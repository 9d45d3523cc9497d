// Part of the Qiyu customer-service SDK stand-in (see ../com/qiyukf/unicorn/ysfkit/unicorn/ui/activity/
// ServiceMessageActivity.kt): the SDK's core, which its init sets up. This app never initialises the
// SDK, so it stays null.
package core

class SdkCore private constructor() {
    companion object {
        @JvmField
        var instance: SdkCore? = null
    }
}
