package feedback

import androidx.lifecycle.MutableLiveData
import api.ImageUploader

/**
 * The pictures attached to a feedback or a report. pick() asks the screen to open the gallery
 * (pickRequests carries that request); pictureStatus carries what to tell the user about them.
 */
class PictureSelection(val maxCount: Int) {
    val pictureStatus = MutableLiveData<String>()
    val pickRequests = MutableLiveData<Boolean>()

    /** The local paths of the picked pictures, at most maxCount. */
    var images: List<String> = emptyList()
        set(value) {
            field = value.filterNotNull().take(maxCount)
            pictureStatus.value = "已选择${field.size}张图片"
        }

    fun pick() {
        pickRequests.value = true
    }

    /** Uploads every picture, on the calling background thread: their URLs, or null if one fails. */
    fun upload(): List<String>? {
        val urls = images.map { ImageUploader.uploadNow(it) }
        if (urls.any { it == null }) {
            pictureStatus.postValue("图片上传失败")
            return null
        }
        return urls.filterNotNull()
    }
}
