package app.util

import app.network.RetrofitClient
import com.google.gson.Gson
import com.zentanex.social.view.ChuanBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Uploads files to the server (api/Common/upload, multipart field "file"); gives the file's URL. */
class FileUploader private constructor() {

    /** Uploads the image at path; deleteWhenUploaded removes the local file after a success. */
    suspend fun uploadFile(path: String, deleteWhenUploaded: Boolean = false): String? {
        val file = File(path)
        val url = upload(file, file.name)
        if (url != null && deleteWhenUploaded) file.delete()
        return url
    }

    /** Uploads the audio file at filePath under the name pathName (e.g. "voice/1_1700000000000.aac"). */
    suspend fun uploadAudio(pathName: String, filePath: String): String? = upload(File(filePath), pathName)

    fun timestamp(): Long = System.currentTimeMillis()

    private suspend fun upload(file: File, name: String): String? = withContext(Dispatchers.IO) {
        try {
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val part = MultipartBody.Part.createFormData("file", name, body)
            val reply = RetrofitClient.getInstance().apiService.uploadFile(part).blockingFirst().string()
            val bean = Gson().fromJson(reply, ChuanBean::class.java)
            if (bean != null && bean.code == 1 && !bean.data.isNullOrEmpty()) bean.data else null
        } catch (e: Exception) {
            AppLog.logError("upload $name: ${e.message}")
            null
        }
    }

    companion object {
        @JvmStatic
        val instance: FileUploader by lazy { FileUploader() }
    }
}
