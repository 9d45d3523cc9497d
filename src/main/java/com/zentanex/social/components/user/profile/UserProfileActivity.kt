package com.zentanex.social.components.user.profile

import android.content.Context
import android.content.Intent
import com.fentenex.iris.common.components.BaseActivity

/** Another user's profile; the user id comes in the extra "ID". */
class UserProfileActivity : BaseActivity() {
    object Launcher {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra("ID", id))
        }
    }
}
