/*
 * Validates and sends a report. submit needs a non-blank reason and ignores a second call while
 * one is still running. On the IO dispatcher it uploads the picked pictures and posts the signed
 * form, with their URLs joined by commas. The reply then either sets submitted or shows a toast.
 */
package report

import android.widget.Toast
import feedback.PictureSelection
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

/** The report of user reportedId: the reason and pictures; submit() posts them to api/user/report. */
class ReportViewModel(val reportedId: String?) : ViewModel() {
    var content: String = ""
    val pictures = PictureSelection(3)

    /** Set to true once the server has taken the report. */
    val submitted = MutableLiveData<Boolean>()
    private var submitting = false

    fun submit() {
        if (content.isBlank()) {
            ToastUtils.show(AppContextHolder.context, "请填写举报原因", Toast.LENGTH_SHORT)
            return
        }
        // Checked after the reason, so a missing reason always toasts. The flag is set and cleared
        // on the main thread.
        if (submitting) return
        submitting = true
        viewModelScope.launch {
            val reply = withContext(Dispatchers.IO) {
                // A null from upload ends the report with no request and no toast from this model.
                val urls = pictures.upload() ?: return@withContext null
                try {
                    val form = SignedForm.of(
                        "to_user_id" to reportedId.orEmpty(),
                        "content" to content.trim(),
                        "images" to urls.joinToString(",")
                    )
                    val text = RetrofitClient.getInstance().getApiService().reportUser(form).blockingFirst().string()
                    AppLog.log("report = $text")
                    Gson().fromJson(text, NormalBean::class.java)
                } catch (e: Exception) {
                    AppLog.logError("report error = ${e.message}")
                    // A failed request or unreadable reply becomes a default NormalBean. It then
                    // goes through the same code check as a server refusal.
                    NormalBean()
                }
            }
            // Cleared before the outcome is handled, so every path below leaves room for another
            // submit.
            submitting = false
            if (reply == null) return@launch
            if (reply.code == 1) submitted.value = true
            else ToastUtils.show(AppContextHolder.context, reply.msg ?: "举报失败，请稍后再试", Toast.LENGTH_SHORT)
        }
    }
}
