/*
 * A missing file toasts and returns before savingLiveData is set. An empty upload result leaves
 * avatar unchanged, yet save is still called.
 */
package app.profile.edit

import app.util.FileUploader
import util.MessageToast
import java.io.File

/**
 * 上传单张头像资料照片，上传成功后更新头像，并自动保存资料
 */
suspend fun EditProfileViewModel.uploadAvatar(url: String) {
    if (!File(url).exists()) {
        MessageToast.toast("图片不存在")
        return
    }
    savingLiveData.value = true
    val path = FileUploader.instance.uploadFile(url, deleteWhenUploaded = true)
    if (path.isNullOrEmpty()) {
        MessageToast.toast("上传失败")
    } else {
        avatar.set(path)
    }
    save()
}
