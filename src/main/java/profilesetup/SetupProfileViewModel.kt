/*
 * Holds the first-time profile form as Compose state with private setters, so the screen reads the
 * fields but changes them only through this model's methods. Uploads, nickname generation and
 * saving run in viewModelScope. Blocking RxJava calls go through request on the IO dispatcher,
 * which parses the reply with Gson. Results reach the screen through submitSuccess, toastMessage
 * and loading.
 */
package profilesetup

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SignedForm
import app.network.AccountManager
import app.network.RetrofitClient
import app.util.FileUploader
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zentanex.social.bean.NormalBean
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import support.ProfileHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The first-time profile: avatar, gender, nickname (or a random one from the server), birthday and
 * an inviter's code; submit saves them (api/common/uploadInfo, api/inviter/bindcode).
 */
class SetupProfileViewModel : ViewModel() {
    var avatarUrl by mutableStateOf("")
        private set
    var isMale by mutableStateOf(true)
        private set
    var nickname by mutableStateOf("")
        private set
    var birthday by mutableStateOf("")
        private set
    var inviteCode by mutableStateOf("")
        private set

    /** Set once the profile is saved. */
    val submitSuccess = MutableLiveData<Boolean>()
    /**
     * Every user-facing error from this model is posted here, from a failed upload to a refused
     * save.
     */
    val toastMessage = MutableLiveData<String>()
    /** True while the profile is being saved (ActivityObserver kind 1). */
    val loading = MutableLiveData<Boolean>()

    private val service get() = RetrofitClient.getInstance().apiService

    /** Picks a picture from the gallery and uploads it as the avatar. */
    fun pickAvatar(activity: Activity) {
        ProfileHelper().select(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>) {
                val media = result.firstOrNull() ?: return
                viewModelScope.launch {
                    // Prefers the compressed file, then the real path, then the picker's own path.
                    val url = FileUploader.instance.uploadFile(media.compressPath ?: media.realPath ?: media.path)
                    if (url == null) toastMessage.value = "上传失败" else avatarUrl = url
                }
            }

            override fun onCancel() {}
        })
    }

    fun selectGender(male: Boolean) {
        isMale = male
    }

    fun updateNickname(text: String) {
        // Keeps at most the first ten characters. For example, a twelve-character paste is cut to
        // ten.
        nickname = text.take(10)
    }

    fun updateInviteCode(text: String) {
        // Trimmed here so save can test for emptiness directly; a blank entry becomes empty and
        // skips binding.
        inviteCode = text.trim()
    }

    /** A nickname the server makes up for the chosen gender (api/umverify/generateNickname). */
    fun randomNickname() = viewModelScope.launch {
        val reply = request(service.generateNickname(SignedForm.of("gender" to gender())), JsonObject::class.java)
        // The nickname changes only when the reply carries data.nickname. A failed request leaves
        // the current nickname as it is.
        reply?.getAsJsonObject("data")?.get("nickname")?.asString?.let { nickname = it }
    }

    fun pickBirthday(activity: Activity) {
        val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
        options.context = activity
        // Formats the date as year-month-day with a fixed locale, so the digits do not change with
        // the device language.
        options.timeSelectListener = com.bigkoo.pickerview.listener.OnTimeSelectListener { date, _ ->
            birthday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        }
        TimePickerView(options).show()
    }

    fun submit() {
        when {
            // These checks run before loading is set, so a missing nickname or birthday only posts
            // a toast.
            nickname.isBlank() -> return toast("请输入昵称")
            birthday.isEmpty() -> return toast("请选择出生日期")
        }
        viewModelScope.launch {
            // loading stays true until save returns, whether save finished or stopped early with a
            // toast.
            loading.value = true
            save()
            loading.value = false
        }
    }

    /** Binds the inviter's code, if one is given, then saves the profile. */
    private suspend fun save() {
        // The invite code is bound first. If binding fails, nothing else is saved, so a rejected
        // code blocks the whole profile.
        if (inviteCode.isNotEmpty()) {
            val bound = request(service.bindInviteCode(SignedForm.of("invite_code" to inviteCode)), NormalBean::class.java)
            if (bound?.code != 1) return toast(bound?.msg ?: "网络错误，请稍后再试")
        }
        val form = SignedForm.of("nickname" to nickname.trim(), "avatar" to avatarUrl, "gender" to gender(), "birthday" to birthday)
        val saved = request(service.uploadInfo(form), NormalBean::class.java)
        if (saved?.code != 1) return toast(saved?.msg ?: "网络错误，请稍后再试")
        // The local account is updated only after the server accepts the form. It uses the same
        // trimmed nickname and gender code that were sent.
        AccountManager.getInstance().apply {
            setNickname(nickname.trim())
            setAvatar(avatarUrl)
            setGender(gender())
            setState("1")
        }
        submitSuccess.value = true
    }

    private fun gender() = if (isMale) "1" else "2"

    private fun toast(message: String) {
        toastMessage.value = message
    }

    /** The reply read as [type], or null when the request failed. */
    private suspend fun <T> request(call: Observable<ResponseBody>, type: Class<T>): T? = withContext(Dispatchers.IO) {
        // blockingFirst waits on the IO thread for the first reply. runCatching turns network,
        // read and parse errors into null.
        runCatching { Gson().fromJson(call.blockingFirst().string(), type) }.getOrNull()
    }
}
