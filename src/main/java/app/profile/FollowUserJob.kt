/*
 * Toggles the follow flag in the local profile table from the view model's current isFollowed
 * value: followed becomes 0 silently, and not followed becomes 1 with a toast. The view model's
 * row flow then pushes the new flag back.
 */
package app.profile

import com.zentanex.social.video.persistence.YemiDatabase
import common.AppContextHolder
import util.MessageToast

class FollowUserJob(
        private val viewModel: UserProfileViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.isFollowed.get()) {
            YemiDatabase.getInstance(AppContextHolder.context).profileDao()
                    .updateFollowed(viewModel.shell.id, 0)
        } else {
            YemiDatabase.getInstance(AppContextHolder.context).profileDao()
                    .updateFollowed(viewModel.shell.id, 1)
            MessageToast.showMessage("关注成功")
        }
    }
}
