/*
 * Loads the current user's streamer statistics once, when the view model is created, and exposes
 * each figure as Compose state. Every figure starts as "-". loading is posted true before the
 * request and false once a response arrives. If handleResponse returns null, the load ends and
 * every figure stays "-".
 */
package app.statistics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.nim.demo.DemoCache
import kotlinx.coroutines.launch
import network.handleResponse
import repository.ApiRepository

class StreamerStatisticsViewModel : ViewModel() {
    val successRate = mutableStateOf("-")
    val faqiCount = mutableStateOf("-")
    val successCount = mutableStateOf("-")
    val jietongRate = mutableStateOf("-")
    val jietongCg = mutableStateOf("-")
    val jietong = mutableStateOf("-")
    val userDuration = mutableStateOf("-")
    val todayReplyRate = mutableStateOf("-")
    val lastWeekMoney = mutableStateOf("-")
    val weekMoney = mutableStateOf("-")
    val yesterdayMoney = mutableStateOf("-")
    val todayMoney = mutableStateOf("-")
    val loading = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            loading.postValue(true)
            val translation = ApiRepository.getInstance().service.getStreamerStatistics(DemoCache.getUserId(), null, null)
            // The lambda passed to handleResponse also posts false, so loading can be cleared even
            // when result is null.
            val result = handleResponse(translation) { loading.postValue(false) }
            if (result == null) return@launch

            val data = result.data
            loading.postValue(false)
            // With no data, every figure keeps its "-" placeholder.
            if (data == null) return@launch
            
            // Nullable text fields fall back to "-", while counts and rates are shown with
            // toString.
            successRate.value = data.success_rate ?: "-"
            faqiCount.value = data.faqi.toString()
            successCount.value = data.success.toString()

            jietongRate.value = data.jietong_rate.toString()
            jietong.value = data.jietong.toString()
            jietongCg.value = data.jietongcg.toString()

            // Each money amount gets a fixed suffix; for example, 120 is shown as "120钻".
            lastWeekMoney.value = "${data.last_week_money}钻"
            weekMoney.value = "${data.week_money}钻"
            yesterdayMoney.value = "${data.yesterday_money}钻"
            todayMoney.value = "${data.today_money}钻"

            userDuration.value = data.user_duration ?: "-"
            todayReplyRate.value = data.today_reply_rate ?: "-"
        }
    }
}
