/*
 * Loads and holds the profile of the user with id profileUserId as Compose state for a profile
 * screen, and runs that screen's follow, unlock-WeChat and view-WeChat requests. The init block
 * starts one network load that fills the scalar fields and appends to the snapshot lists, with
 * infoItems built through addInfoLine and addDictionaryInfo. The other functions each launch a
 * request in viewModelScope and report progress through the loading event and results through
 * state flags. viewWechat only sends its request after yxAccid has been set by the init load.
 */
package userprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.edit.OptionDictionaries
import util.MessageToast
import com.luck.picture.lib.tools.DoubleUtils
import com.momovvlove.mm.R
import com.netease.nim.demo.DemoCache
import api.UserProfileApi
import network.ChannelUtils
import kotlinx.coroutines.launch
import event.SingleLiveEvent
import java.util.Calendar

class UserProfileViewModel(val profileUserId: String) : ViewModel() {
    
    // Yunxin account id and wechat
    var yxAccid = ""
    /**
     * Set only by unlockWechat and viewWechat from their response; the dialog flags are chosen
     * from its length.
     */
    var wechat = ""
    
    // Avatar and background images
    var backgroundImages = SnapshotStateList<String>()
    
    // Voice
    var voiceFile by mutableStateOf("")
    /**
     * Holds whole seconds plus a "″" suffix, for example a duration of "12.6" becomes "12″".
     */
    var voiceDuration by mutableStateOf("")
    
    // Observable variables
    var level by mutableStateOf(0)
    var isVip by mutableStateOf(false)
    var isOtherUser by mutableStateOf(false)  // 是否是其他用户
    var isFollowing by mutableStateOf(false)
    var avatarUrl by mutableStateOf("")
    var isMale by mutableStateOf(true)
    var nickname by mutableStateOf("")
    
    /**
     * Year is the current calendar year minus 27, always on January 1st, formatted as year-01-01.
     */
    var defaultBirthday by mutableStateOf("${Calendar.getInstance().get(Calendar.YEAR) - 27}" + "-01-01")
    
    /**
     * Display order follows init: age, emotion, height, weight, income, hometown, location,
     * education, occupation, purchase, car; any entry whose value is missing or non-positive is
     * skipped.
     */
    var infoItems = SnapshotStateList<String>()
    
    var labels = SnapshotStateList<String>()
    
    // Authentication status
    var isNameAuthenticated by mutableStateOf(false)
    var isPersonAuthenticated by mutableStateOf(false)
    var isWechatAuthenticated by mutableStateOf(false)
    
    // User info
    var bio by mutableStateOf("")
    /**
     * Raw integer from the server's online field, stored without mapping.
     */
    var onlineStatus by mutableStateOf(0) // 在线状态
    
    // Wechat viewing related
    var isWechatViewed: MutableState<Boolean> = mutableStateOf(false)
    var showWechatDialog: MutableState<Boolean> = mutableStateOf(false)  // 显示微信号弹框
    var showWechatUnlock: MutableState<Boolean> = mutableStateOf(false)  // 显示解锁弹框
    
    // Wechat viewing consumption data
    var userMinute by mutableStateOf(0)
    var wechatVideoMinute by mutableStateOf(0)
    /**
     * Comes from the separate pay configuration request in viewWechat, not from the view response.
     */
    var wechatPrice by mutableStateOf("")
    
    // Loading event
    val loading = SingleLiveEvent<Boolean>()
    // Unlock success event
    val unlockSuccess = SingleLiveEvent<Boolean>()
    
    /**
     * Runs once when the ViewModel is created; loading is cleared by the handleResponse lambda and
     * again when data arrives.
     */
    init {
        viewModelScope.launch {
            loading.value = true
            val userId = DemoCache.getUserId()
            val response = UserProfileApi.instance.getApi().fetchUserProfile(userId, profileUserId)
            val model = ChannelUtils.handleResponse(response) {
                loading.value = false
            }
            model?.data?.let {
                loading.value = false
                yxAccid = it.yx_accid
                
                // 语音信息
                if (it.voice_auth.toIntOrNull() == 1) {
                    voiceFile = it.voicefile
                    voiceDuration = it.voice_duration.toDouble().toInt().toString() + "″"
                }
                
                // 在线状态
                onlineStatus = it.online
                
                // Add avatar first, then background images
                if (it.avatar?.isNotEmpty() == true) {
                    // The avatar goes in before the background images so it shows as the first
                    // image.
                    backgroundImages.add(it.avatar)
                }
                backgroundImages.addAll(it.backgroundimages ?: emptyList())
                
                // Load avatar from server
                avatarUrl = it.avatar
                
                // Load nickname from server
                nickname = it.nickname
                
                // 判断是否是其他用户
                isOtherUser = profileUserId != DemoCache.getUserId()
                
                // 关注状态 (is_follow: 1=已关注)
                isFollowing = it.is_follow == 1
                
                // Load gender from server (0=male)
                isMale = it.gender == 0
                
                // Age must be strictly above 18, so an age of 18 is left out of the list.
                if (it.age > 18) {
                    infoItems.add(it.age.toString() + "岁")
                }
                addDictionaryInfo(it.emotion, "", OptionDictionaries.emotions)
                
                // Height and weight must parse as positive integers: "170" gives "170cm", while
                // "0", "170.5" or an empty string add nothing.
                if ((it.height.toIntOrNull() ?: 0) > 0) {
                    infoItems.add(it.height + "cm") // 身高
                }
                if ((it.weight.toIntOrNull() ?: 0) > 0) {
                    infoItems.add(it.weight + "kg") // 体重
                }
                
                // The income label gets a "年入" prefix, for example a code of 3 shows as "年入" plus
                // the text that OptionDictionaries.income holds for key 3.
                addDictionaryInfo(it.income, "年入", OptionDictionaries.income)
                addInfoLine("家乡：", it.hometown) // 家乡
                addInfoLine("所在地：", it.seat) // 所在地
                
                addDictionaryInfo(it.education, "", OptionDictionaries.education)
                addInfoLine("", it.occupation) // 职业
                
                addDictionaryInfo(it.purchase, "", OptionDictionaries.purchase)
                addDictionaryInfo(it.car, "", OptionDictionaries.car)
                
                // A null label list becomes empty and blank labels are dropped before being shown.
                val labelList = it.label?.filter { label -> label.isNotEmpty() } ?: emptyList()
                labels.addAll(labelList)
                
                // 认证状态
                isNameAuthenticated = it.name_authentication.toIntOrNull() == 1
                isPersonAuthenticated = it.person_authentication.toIntOrNull() == 1
                isWechatAuthenticated = it.wechat_auth.toIntOrNull() == 1
                
                // VIP状态
                isVip = it.vip == "2"
                
                // 等级
                level = it.level?.replace("lv", "")?.toIntOrNull() ?: 0
                
                // 个人简介
                bio = it.bio ?: ""
            }
        }
    }
    
    /**
     * Adds prefix plus value to infoItems only when value is neither null nor empty.
     */
    private fun addInfoLine(prefix: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            infoItems.add(prefix + value)
        }
    }
    
    /**
     * Parses the code as an integer; null, non-numeric or non-positive codes add nothing,
     * otherwise the dictionary text for that code is appended after prefix.
     */
    private fun addDictionaryInfo(value: String?, prefix: String, dictionary: Map<Int, String>) {
        val intValue = value?.toIntOrNull() ?: 0
        if (intValue > 0) {
            val displayValue = dictionary[intValue]
            infoItems.add(prefix + displayValue)
        }
    }
    
    /**
     * 关注/取消关注
     */
    fun toggleFollow() {
        viewModelScope.launch {
            // The fast-click check runs inside the coroutine, so a rejected tap returns before
            // loading is shown or a request is sent.
            if (DoubleUtils.isFastDoubleClick()) return@launch
            
            loading.value = true
            val userId = DemoCache.getUserId()
            // Sends "2" while already following and "1" otherwise.
            val status = if (isFollowing) "2" else "1"
            
            val response = UserProfileApi.instance.getApi().toggleFollow(userId, profileUserId, status)
            val result = ChannelUtils.handleResponse(response) {
                loading.value = false
            }
            
            if (result != null) {
                loading.value = false
                // The local flag flips only when handleResponse returns a result, so a failed call
                // keeps the old state.
                isFollowing = !isFollowing
            }
        }
    }
    
    /**
     * 解锁微信
     * @param silent 是否静默调用（不显示loading）
     */
    fun unlockWechat(silent: Boolean = false) {
        // With silent set, loading is never raised here, though the callbacks below still set it
        // to false.
        viewModelScope.launch {
            if (!silent) {
                loading.value = true
            }
            val userId = DemoCache.getUserId()
            val response = UserProfileApi.instance.getApi().unlockWechat(userId, profileUserId)
            // The lambda receives the response result and fires unlockSuccess whenever that result
            // is non-null.
            val model = ChannelUtils.handleResponse(response, true) {
                loading.value = false
                it?.let {
                    // 解锁成功，触发事件
                    unlockSuccess.value = true
                }
            }
            model?.data?.let {
                loading.value = false
                wechat = it.wechat ?: ""
                // A non-empty WeChat id opens the id dialog; an empty one opens the unlock prompt
                // instead.
                if (wechat.length > 0) {
                    showWechatDialog.value = true
                } else {
                    showWechatUnlock.value = true
                }
            }
        }
    }
    
    /**
     * 查看微信
     */
    fun viewWechat() {
        viewModelScope.launch {
            // yxAccid is filled only by a successful init load, so an empty value means the
            // profile is still loading and a loading toast is shown instead of a request.
            if (yxAccid.length == 0) {
                MessageToast.showMessage(R.string.base_loading)
            } else {
                loading.value = true
                val userId = DemoCache.getUserId()
                val response = UserProfileApi.instance.getApi().viewWechat(userId, profileUserId)
                // When the lambda gets a non-null result, a second coroutine fetches the price
                // configuration before the viewing data is stored.
                val model = ChannelUtils.handleResponse(response, true) {
                    loading.value = false
                    // 查看成功后获取详细数据
                    it?.let { result ->
                        viewModelScope.launch {
                            // 获取 wx_price 配置
                            val payConf = UserProfileApi.instance.getApi().getViewWechatDetail(DemoCache.getUserId())
                            val payInfo = ChannelUtils.handleResponse(payConf)
                            payInfo?.data?.let { conf ->
                                result.data?.let { data ->
                                    userMinute = data.user_minute
                                    // A null or non-numeric wx_video_minute becomes 0.
                                    wechatVideoMinute = data.wx_video_minute?.toIntOrNull() ?: 0
                                    wechatPrice = conf.wx_price
                                    // isWechatViewed is set only after both the view result and
                                    // the price configuration have data.
                                    isWechatViewed.value = true
                                }
                            }
                        }
                    }
                }
                model?.data?.let {
                    loading.value = false
                    // 获取微信号并判断是否需要解锁
                    wechat = it.wechat ?: ""
                    // The id dialog opens only when the user is WeChat-authenticated and the
                    // returned id is not blank; every other case opens the unlock prompt.
                    if (isWechatAuthenticated && wechat.isNotBlank()) {
                        // 已经认证过，直接显示微信信息
                        showWechatDialog.value = true
                    } else {
                        // 需要解锁，显示解锁对话框
                        showWechatUnlock.value = true
                    }
                }
            }
        }
    }
}
