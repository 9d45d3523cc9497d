/*
 * When invoked, runs ViewWechatCoroutine on the activity's UserProfileViewModel inside
 * viewModelScope, so the work is cancelled when that view model is cleared, not when the activity
 * is recreated.
 */
package com.zentanex.social.components.user.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import userprofile.UserProfileViewModel
import userprofile.ViewWechatCoroutine

class ViewWechatAction(private val activity: UserProfileActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel: UserProfileViewModel = activity.getViewModel()
        // The empty context and DEFAULT start match launch's own defaults.
        viewModel.viewModelScope.launch(
            kotlin.coroutines.EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            ViewWechatCoroutine(viewModel, null),
        )
    }

}
