package userprofile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The profile's 查看微信: asks for the user's WeChat id (UserProfileViewModel.viewWechat). */
class ViewWechatCoroutine(private val viewModel: UserProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewWechat()
    }
}
