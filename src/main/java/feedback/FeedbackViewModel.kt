/*
 * Checks the text, then on an IO thread uploads the pictures and posts the signed form, parsing
 * the raw reply with Gson. Back on the main thread, it toasts the server's message and sets
 * submitted on code 1. A submitting flag drops further calls while one request runs.
 */
package feedback

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SignedForm
import app.network.RetrofitClient
import com.google.gson.Gson
import com.zentanex.social.bean.NormalBean
import common.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import utils.ToastUtils

/** The feedback form: its text and pictures; submit() posts them to api/user/feedback. */
class FeedbackViewModel : ViewModel() {
    var content: String = ""
    val pictures = PictureSelection(3)

    /** Set to true once the server has taken the feedback. */
    val submitted = MutableLiveData<Boolean>()
    private var submitting = false

    fun submit() {
        if (content.isBlank()) {
            ToastUtils.show(AppContextHolder.context, "请输入反馈内容", Toast.LENGTH_SHORT)
            return
        }
        if (submitting) return
        submitting = true
        viewModelScope.launch {
            val reply = withContext(Dispatchers.IO) {
                // A failed upload ends the request with null; PictureSelection has already told
                // the user, so no toast follows here.
                val urls = pictures.upload() ?: return@withContext null
                try {
                    val form = SignedForm.of("content" to content.trim(), "images" to urls.joinToString(","))
                    val text = RetrofitClient.getInstance().getApiService().submitFeedback(form).blockingFirst().string()
                    AppLog.log("feedback = $text")
                    Gson().fromJson(text, NormalBean::class.java)
                } catch (e: Exception) {
                    // Any network or parse error becomes a default NormalBean, so the toast below
                    // still runs, with the fallback text if its msg is null.
                    AppLog.logError("feedback error = ${e.message}")
                    NormalBean()
                }
            }
            // The flag is cleared before the null check, so a failed upload lets the user submit
            // again.
            submitting = false
            if (reply == null) return@launch
            ToastUtils.show(AppContextHolder.context, reply.msg ?: "提交失败，请稍后再试", Toast.LENGTH_SHORT)
            if (reply.code == 1) submitted.value = true
        }
    }
}
