/*
 * Rejects a missing file, then uploads it under a voice/ path built from the user id and a
 * timestamp.
 */
package app.profile.edit

import app.util.FileUploader
import util.MessageToast
import com.netease.nim.demo.DemoCache
import java.io.File

/**
 * 上传音频文件，上传成功后会自动保存资料
 */
suspend fun EditProfileViewModel.uploadVoice(url: String, seconds: Int) {
    if (!File(url).exists()) {
        MessageToast.toast("语音不存在")
        return
    }
    savingLiveData.value = true
    val path = FileUploader.instance.uploadAudio(
            pathName = "voice/${DemoCache.getUserId()}_${FileUploader.instance.timestamp()}.aac",
            filePath = url
    )
    // Cleared right after the upload returns, before the result is checked.
    savingLiveData.value = false
    if (path.isNullOrEmpty()) {
        MessageToast.toast("上传失败")
    } else {
        MessageToast.toast("上传成功")
        // The duration and voice path are stored and save is called only on success, so a failure
        // leaves the earlier voice data untouched.
        voiceSeconds = seconds
        voice.set(path, 2, true)
        save()
    }
}
