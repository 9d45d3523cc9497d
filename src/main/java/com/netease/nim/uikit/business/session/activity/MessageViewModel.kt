/*
 * Holds per-conversation state for one peer: on creation it loads that peer's latest profile into
 * observableUserInfo unless the peer is the customer-service account. The screen observes the
 * LiveData, and scope exposes viewModelScope for work such as billing.
 */
package com.netease.nim.uikit.business.session.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.bean.YxUserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.getDataNotNull
import repository.ApiRepository

class MessageViewModel(
    val peerYxId: String,
) : ViewModel() {

    // 获取对方最新的信息
    fun fetchData() = viewModelScope.launch(handler) {
        val src = ApiRepository.getInstance().getYxUserInfo(peerYxId)
        // Null responses or null data leave the LiveData unchanged.
        getDataNotNull(src, true)?.data?.let {
            observableUserInfo.value = it
        }
    }

    val scope: CoroutineScope
        get() = viewModelScope

    val observableUserInfo: MutableLiveData<YxUserInfo> = MutableLiveData()

    /**
     * Exceptions from fetchData are only printed, so a failed load leaves no error state.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
    }

    /**
     * Must stay below observableUserInfo and handler, since Kotlin initializes in declaration
     * order and fetchData uses both.
     */
    init {
        if (!isPeerCustomerService()) {
            fetchData()
        }
    }

    /**
     * 是否是客服
     */
    fun isPeerCustomerService(): Boolean {
        return ChatConfigHelper.queryIsPeerCustomerService(peerYxId)
    }
}
