/*
 * Uploads each local path in turn, keeping only non-empty results. It then appends them to photos
 * and calls save.
 */
package app.profile.edit

import app.util.FileUploader
import app.util.FileUtils
import util.MessageToast

/**
 * 上传多张资料照片，完成后自动保存资料
 */
suspend fun EditProfileViewModel.uploadPhotos(urls: List<String>) {
    savingLiveData.value = true
    val uploadList = mutableListOf<String>()
    for (url in urls) {
        // Entries that are not local files are skipped entirely: they are neither uploaded nor
        // added to photos.
        if (FileUtils.isLocalFile(url)) {
            val imgUrl = FileUploader.instance.uploadFile(url, deleteWhenUploaded = true)
            if (!imgUrl.isNullOrEmpty()) uploadList.add(imgUrl)
        }
    }
    // For example, 5 local files with 3 uploads reports 2 failures; remote addresses are not counted.
    val failCount = urls.count { FileUtils.isLocalFile(it) } - uploadList.size
    if (failCount > 0) MessageToast.toast("${failCount}张图片上传失败")
    // photosLiveData is reposted only when something was added, while save runs in every case.
    if (uploadList.size > 0) {
        photos.addAll(uploadList)
        photosLiveData.value = photos
    }
    save()
}
