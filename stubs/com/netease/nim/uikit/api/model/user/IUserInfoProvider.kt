// Part of the NetEase IM UIKit stand-in (see ../../NimUIKit.kt): the names and avatars the UIKit shows,
// from the IM SDK's user service.
package com.netease.nim.uikit.api.model.user

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class IUserInfoProvider internal constructor() {
    /** The account's info if the client has it already, or null. */
    fun getUserInfo(account: String?): NimUserInfo? = NIMClient.getService(UserService::class.java).getUserInfo(account)

    /**
     * Fetches the account's info from the IM server; the callback gets null when the server has none.
     * The user-info observers hear of what was fetched.
     */
    fun getUserInfoAsync(account: String?, callback: SimpleCallback<NimUserInfo?>) {
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(param: List<NimUserInfo>) {
                    if (param.isNotEmpty()) NimUIKit.getUserInfoObservable().notifyUserInfoChanged(param.map { it.account })
                    callback.onResult(param.isNotEmpty(), param.firstOrNull(), if (param.isEmpty()) 404 else 200)
                }

                override fun onFailed(code: Int) = callback.onResult(false, null, code)

                override fun onException(exception: Throwable?) = callback.onResult(false, null, 1000)
            })
    }
}
