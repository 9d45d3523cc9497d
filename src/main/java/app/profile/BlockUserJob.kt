/*
 * Marks the profile's user as blocked in the local profile table and shows a toast. When the id
 * equals the signed-in user id from DemoCache, it shows a different toast and writes nothing.
 */
package app.profile

import com.netease.nim.demo.DemoCache
import com.zentanex.social.video.persistence.YemiDatabase
import common.AppContextHolder
import util.MessageToast

class BlockUserJob(
    private val viewModel: UserProfileViewModel,
) {

    suspend operator fun invoke() {
        val userId = DemoCache.getUserId()
        //拉黑自己提示
        if (userId == viewModel.shell.id) {
            MessageToast.showMessage("不能拉黑自己哦")
            return
        }
        YemiDatabase.getInstance(AppContextHolder.context).profileDao()
                .updateBlocked(viewModel.shell.id, 1)
        MessageToast.showMessage("拉黑成功")
    }

}
