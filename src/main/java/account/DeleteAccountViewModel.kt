package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.nim.demo.DemoCache
import kotlinx.coroutines.launch
import network.handleResponse
import repository.ApiRepository

/** The delete-account screen: the reasons offered, the one picked, and the request that deletes the account. */
class DeleteAccountViewModel : ViewModel() {
    val reasons = listOf("不想用了", "找到了另一半", "没有遇到合适的人", "账号有安全顾虑", "其他原因")
    var reason = ""

    /** True once the server has deleted the account. */
    val deleteResult = MutableLiveData<Boolean>()

    fun deleteAccount(reason: String) = viewModelScope.launch {
        handleResponse(ApiRepository.getInstance().service.cancelAccount(DemoCache.getUserId(), reason))?.let {
            deleteResult.value = true
        }
    }
}
