package com.zentanex.social.components.user.profile

import userprofile.UserProfileViewModel
import userprofile.ViewWechatCoroutine

class LoadDataAction(private val activity: UserProfileActivity) : Function0<Unit> {
    override fun invoke() {
        // The view model is looked up on every call rather than captured when the action is built.
        val viewModel: UserProfileViewModel = activity.getViewModel()
        ym.f_2.c(
            b7.a_2.s(viewModel),
            null,
            null,
            ViewWechatCoroutine(viewModel, null),
            3,
            null
        )
    }

}
