package visitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.VisitorItem
import com.netease.nim.demo.DemoCache
import kotlinx.coroutines.launch
import network.handleResponse
import repository.ApiRepository

/** The users who viewed my profile, newest first as the server sends them, and the one tapped. */
class VisitorListViewModel : ViewModel() {
    val visitors = MutableLiveData<List<VisitorItem>>()

    /** The visitor the user tapped; the screen opens that user's profile. */
    val openVisitor = MutableLiveData<VisitorItem>()

    init {
        viewModelScope.launch {
            val reply = ApiRepository.getInstance().service.getVisitorList(DemoCache.getUserId())
            handleResponse(reply)?.data?.let { list -> visitors.value = list.map { VisitorItem(it) } }
        }
    }

    fun onVisitorClick(item: VisitorItem) {
        openVisitor.value = item
    }
}
