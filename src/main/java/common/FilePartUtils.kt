package common

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Makes the multipart "file" field of an upload from a local file path. */
object FilePartUtils {
    @JvmStatic
    fun create(path: String): MultipartBody.Part {
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        return MultipartBody.Part.createFormData("file", file.name, body)
    }
}
