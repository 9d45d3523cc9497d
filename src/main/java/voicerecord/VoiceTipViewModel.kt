/*
 * Loads the tip for the voice screen: creating the view model starts a fetch, and fetchData can be
 * called again to reload. Each fetch runs in viewModelScope, posts loading true, asks the API for
 * a VideoTip for the current user, and copies its title into Compose state when one comes back.
 */
package voicerecord

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.nim.demo.DemoCache
import com.zentanex.social.bean.VideoTip
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.handleResponse
import repository.ApiRepository

class VoiceTipViewModel : ViewModel() {

    val title = mutableStateOf("")
    var messages: SnapshotStateList<String> = SnapshotStateList()

    val loading = MutableLiveData<Boolean>()

    init {
        fetchData()
    }

    fun fetchData(): Job = viewModelScope.launch {
        loading.postValue(true)

        val res = ApiRepository.getInstance().service.getVideoTip(DemoCache.getUserId(), "2")
        // The error callback clears loading; a success clears it too, with or without a VideoTip.
        val itemRes = handleResponse(res) { loading.postValue(false) }

        (itemRes?.data as VideoTip?)?.let {
            title.value = it.title
        }
        loading.postValue(false)

    }


}
