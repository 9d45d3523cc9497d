// Part of the NetEase IM UIKit stand-in (see ../../../api/NimUIKit.kt): what a chat's parts share.
package com.netease.nim.uikit.business.session.module

import android.app.Activity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class Container(@JvmField val activity: Activity, @JvmField val account: String, @JvmField val sessionType: SessionTypeEnum)
