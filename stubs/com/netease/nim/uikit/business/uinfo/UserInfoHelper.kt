// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): display names of IM accounts.
package com.netease.nim.uikit.business.uinfo

import com.netease.nim.uikit.api.NimUIKit

object UserInfoHelper {
    /** The account's name as the client knows it; the account itself when none is known. */
    @JvmStatic
    fun getUserName(account: String?): String? =
        account?.let { NimUIKit.getUserInfoProvider().getUserInfo(it)?.name ?: it }
}
