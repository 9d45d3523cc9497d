/*
 * Decides chat billing and streamer status between users. checkUserIdentity fetches a peer's type
 * in the background and records streamers in a shared set, so queryIsPeerStreamer and
 * queryIsChatBetweenStreamer report true only after that fetch has finished. consume() lets a
 * message through free for streamers, the customer-service account or audit mode. Otherwise it
 * calls the paid endpoint and passes the result to the callback. Peers already chatted with are
 * kept in a comma-separated preference string, so the server's chat tip is shown once per peer
 * until a zero count clears the list.
 */
package com.netease.nim.uikit.business.session.activity

import androidx.core.util.Consumer
import com.netease.nim.uikit.UIKitManager
import com.netease.nim.uikit.api.NimUIKit
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.getDataNotNull
import network.getDataOrFail
import repository.ApiRepository
import prefs.PreferenceStore

/**
 * 查询主播信息
 */
object ChatConfigHelper  {
    private fun queryIsSelfCustomerService(): Boolean {
        return UIKitManager.getInstance().moduleProxy.account == getCustomerServiceAccount()
    }

    private fun getCustomerServiceAccount(): String {
        return "cs_account_example"
    }


    /**
     * Synchronized because checkUserIdentity adds to it from IO-dispatcher coroutines while
     * callers read it on other threads.
     */
    private val streamerSet: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet<String>())
    /**
     * Returns immediately; lookup failures and null data are dropped after printing, leaving the
     * peer absent from the set.
     */
    fun checkUserIdentity(yxId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val src = ApiRepository.getInstance().getYxUserInfo(yxId)
                val model = getDataNotNull(src) ?: return@launch
                model.data?.let {
                    // 类型 "2" 表示主播
                    if (it.type == "2") {
                        streamerSet.add(yxId)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * True only when both sides are streamers and neither side is the customer-service account.
     */
    fun queryIsChatBetweenStreamer(peerYxId: String) = queryIsPeerStreamer(peerYxId)
            && queryIsStreamer() && !queryIsPeerCustomerService(peerYxId) && !queryIsSelfCustomerService()

    fun queryIsPeerCustomerService(
            peerYxId: String
    ) :Boolean =  (peerYxId == getCustomerServiceAccount())

    fun queryIsPeerStreamer(
            peerYxId: String
    ) :Boolean = streamerSet.contains(peerYxId)

    fun queryIsStreamer() = UIKitManager.getInstance().hongdianinterface.isStreamer

    fun queryIsVip() = UIKitManager.getInstance().hongdianinterface.isVip

     fun consume(scope: CoroutineScope,peerYxId : String , callback: Consumer<Pair<Boolean, String>>) {
        // 不是主播并且也不是客服则调用计费接口
        val isNotNeedCount = (queryIsStreamer() || queryIsSelfCustomerService() ||  NimUIKit.getModuleProxy().isAudit)
        if (isNotNeedCount)  {
            callback.accept(Pair(true,""))
        } else {
            scope.launch {
                val src = ApiRepository.getInstance().service.payIm(NimUIKit.getModuleProxy().myUserId,peerYxId, NimUIKit.getModuleProxy().channelName)
                // When the failure lambda gets a non-null value the caller receives (false, ""); a
                // null result ends the coroutine with no success callback.
                val model = getDataOrFail(src, true) {
                    if (it != null) {
                        callback.accept(Pair(false,""))
                    }
                } ?: return@launch
                val tips:String
                // A missing count becomes -1, so only an explicit server 0 triggers the reset
                // below.
                val count = model.data?.count ?: -1
                if (count == 0) {
                    // 如果跟自己的消费次数为0，则重置全局的存储为0
                    PreferenceStore().prefs().edit().putString("CHAT_SESSIONS".lowercase(Locale.getDefault()),"").commit()
                }
                val localStr = PreferenceStore().prefs().getString("CHAT_SESSIONS".lowercase(Locale.getDefault()), "") ?: ""
                // Trimming commas first keeps the list to real ids; an empty store still splits to
                // a single empty entry.
                val localList = localStr.trim(',').split(',').toMutableList()
                // 判断是否包含包含本地
                if (!localList.contains(peerYxId) && !queryIsPeerCustomerService(peerYxId)) {
                    tips = model.data?.chat_tips ?: ""
                    localList.add(peerYxId)
                    val newSession = localList.joinToString(",")
                    PreferenceStore().prefs().edit().putString("CHAT_SESSIONS".lowercase(Locale.getDefault()), newSession).commit()
                } else {
                    tips = ""
                }
                // The caller is answered before the consumption report is sent.
                callback.accept(Pair(true,tips))
                ApiRepository.getInstance().service.reportConsume(NimUIKit.getModuleProxy().myUserId
                )
            }
        }
    }


}
