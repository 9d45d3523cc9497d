/*
 * Keeps the edit screen's copy of a user's profile in data-binding fields and LiveData. On
 * creation it fetches the user's info once, stores it in userInfo and copies each attribute into
 * its field, turning numeric codes into text through option dictionaries or units. The update
 * helpers keep each field's value, enabled flag and display text in step. save() then sends all
 * fields to UserRepository while savingLiveData reports progress.
 */
package app.profile.edit

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.nim.demo.DemoCache
import com.zentanex.social.bean.UserInfo
import app.data.UserRepository
import util.MessageToast
import kotlinx.coroutines.launch

class EditProfileViewModel : ViewModel() {

    /**
     * Set only by the initial load; while it is null, save() returns without sending anything.
     */
    var userInfo: UserInfo? = null
        private set

    // 音频数据
    @JvmField val voice = VoiceField()
    /**
     * Duration of the last uploaded voice clip, set by uploadVoice; save() sends it only when it
     * is at least 1, so 0 sends null.
     */
    var voiceSeconds = 0

    // 照片数据
    val avatar = ObservableField<String>()
    /**
     * The load and uploadPhotos both append to this list, and photosLiveData is given this same
     * list object, so observers see a change only when value is assigned again.
     */
    @JvmField var photos = ArrayList<String>()
    val photosLiveData = MutableLiveData<List<String>>()

    // 基本资料
    @JvmField val nickname = ObservableField<String>()
    val birthday = StringField()

    // 形象设置
    val emotion = OptionField()
    val height = OptionField()
    val weight = OptionField()

    // 生活状况
    val education = OptionField()
    @JvmField val hometown = StringField()
    val seat = StringField()
    @JvmField val occupation = StringField()
    val income = OptionField()
    val reside = OptionField()
    val purchase = OptionField()
    val car = OptionField()

    // 个人介绍
    @JvmField val bio = StringField()
    val tags = TagsField()

    // 事件
    val savingLiveData = MutableLiveData<Boolean>() // 是否正在保存中
    val finishedLiveData = MutableLiveData<Boolean>()
    val userInfoLiveData = MutableLiveData<UserInfo>()

    init {
        // Runs in viewModelScope, so it is cancelled with the ViewModel; if checkResponse or data
        // yields null, no field changes and userInfo stays null.
        viewModelScope.launch {
            UserRepository.instance.api
                    .getUserInfo(DemoCache.getUserId())
                    .checkResponse()
                    ?.data
                    ?.let { userInfo ->
                        this@EditProfileViewModel.userInfo = userInfo
                        userInfoLiveData.value = userInfo
                        userInfo.backgroundimages?.let {
                            photos.addAll(it)
                            photosLiveData.value = photos
                        }
                        avatar.set(userInfo.avatar)
                        nickname.set(userInfo.nickname)
                        birthday.set(userInfo.birthday ?: "")
                        // Codes arrive as strings, and unparsable text becomes 0, which the
                        // helpers treat as not filled in: emotion "3" gives value 3 and
                        // emotions[3] as its text.
                        updateWithOptions(emotion, OptionDictionaries.emotions, userInfo.emotion.toIntOrNull() ?: 0)
                        updateWithUnit(height, userInfo.height.toIntOrNull() ?: 0, "cm")
                        updateWithUnit(weight, userInfo.weight.toIntOrNull() ?: 0, "kg")
                        updateWithOptions(education, OptionDictionaries.educations, userInfo.education.toIntOrNull() ?: 0)
                        hometown.set(userInfo.hometown ?: "")
                        seat.set(userInfo.seat ?: "")
                        occupation.set(userInfo.occupation ?: "")
                        updateWithOptions(income, OptionDictionaries.incomes, userInfo.income.toIntOrNull() ?: 0)
                        updateWithOptions(reside, OptionDictionaries.resides, userInfo.reside.toIntOrNull() ?: 0)
                        updateWithOptions(purchase, OptionDictionaries.purchases, userInfo.purchase.toIntOrNull() ?: 0)
                        updateWithOptions(car, OptionDictionaries.cars, userInfo.car.toIntOrNull() ?: 0)
                        bio.set(userInfo.bio ?: "")
                        // Full-width commas become ASCII commas before splitting, so "a，b,,c"
                        // yields a, b, c after setTags drops the empty piece.
                        setTags(
                                userInfo.label?.replace("，", ",")?.split(",")?.toList() ?: emptyList()
                        )
                        voice.set(userInfo.voicefile, userInfo.voice_auth.toIntOrNull() ?: 0, false)
                    }
        }
    }

    fun save() = viewModelScope.launch {
        userInfo ?: return@launch
        if (savingLiveData.value != true) savingLiveData.value = true
        // Disabled option fields send null via getValueText; voicefile is sent only while voice is
        // enabled, seconds only when at least 1, and label only when tags are enabled.
        UserRepository.instance
                .updateUserInfo(
                        DemoCache.getUserId(),
                        username = nickname.get(),
                        backgroundimages = photos.joinToString(","),
                        null,
                        avatar = avatar.get(),
                        null,
                        bio = bio.get(),
                        voicefile = if (voice.enabled) voice.path else null,
                        seconds = if (voiceSeconds < 1) null else voiceSeconds.toString(),
                        emotion = emotion.getValueText(),
                        height = height.getValueText(),
                        weight = weight.getValueText(),
                        education = education.getValueText(),
                        hometown = hometown.get(),
                        seat = seat.get(),
                        occupation = occupation.get(),
                        income = income.getValueText(),
                        reside = reside.getValueText(),
                        purchase = purchase.getValueText(),
                        car = car.getValueText(),
                        null,
                        birthday = birthday.get(),
                        null,
                        null,
                        null,
                        null,
                        label = if (tags.enabled.get()) tags.items.joinToString(",") else null
                )
                .checkResponse { savingLiveData.value = false }
                ?.let {
                    MessageToast.toast("保存成功")
                    savingLiveData.value = false
                }
    }

    // 按单位更新
    fun updateWithUnit(field: OptionField, textValue: Int, unit: String) {
        // 0 means not filled in and is still stored: (height, 0, "cm") gives disabled and "未填写",
        // while (height, 165, "cm") gives enabled and "165cm".
        field.apply {
            value = textValue
            enabled.set(value != 0)
            display.set(if (enabled.get()) "$value$unit" else "未填写")
        }
    }

    // 按选项更新
    fun updateWithOptions(field: OptionField, options: Map<Int, String>, optionValue: Int) {
        // The display text is options[value] whether or not the field is enabled, and it becomes
        // null when the map has no entry for the code.
        field.apply {
            value = optionValue
            enabled.set(value != 0)
            display.set(options[value])
        }
    }

    // 更新标签
    fun setTags(tagItems: List<String>) {
        // Replaces the list outright, drops empty strings and shows the count over 10: three tags
        // give "3/10", and none gives "未填写".
        tags.apply {
            tags.items.clear()
            tags.items.addAll(tagItems.filter { it.isNotEmpty() })
            tags.enabled.set(tags.items.isNotEmpty())
            tags.display.set(if (tags.enabled.get()) "${tags.items.size}/10" else "未填写")
        }
    }
}
