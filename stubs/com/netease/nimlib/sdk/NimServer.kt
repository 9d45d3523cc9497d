// Part of the NetEase IM SDK stand-in (see NIMClient.kt): the IM server side, in memory.
package com.netease.nimlib.sdk

import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

object NimServer {
    private val tokens = HashMap<String, String>()
    private val userInfos = HashMap<String, NimUserInfo>()
    val messages = ArrayList<IMMessage>()

    /** Per account: when it deleted each peer from its recent list, its unread counts and its pinned sessions, by peer. */
    private val deleted = HashMap<String, HashMap<String, Long>>()
    private val unread = HashMap<String, HashMap<String, Int>>()
    private val stickTops = HashMap<String, LinkedHashMap<String, StickTopSessionInfo>>()

    /** The accounts signed in at the app's server, and who hears when one comes online. */
    private val online = HashSet<String>()
    internal val onlineListeners = ArrayList<(Set<String>) -> Unit>()

    /** Creates the account or changes its token, as the app's server does for each sign-in. */
    @JvmStatic
    @Synchronized
    fun register(account: String, token: String) {
        tokens[account] = token
        online += account
        onlineListeners.toList().forEach { it(setOf(account)) }
    }

    @Synchronized
    fun isOnline(account: String?): Boolean = account in online

    /** Sets the name and avatar the IM shows for the account, as the app's server does. */
    @JvmStatic
    @Synchronized
    fun updateUserInfo(account: String, name: String, avatar: String) {
        userInfos[account] = NimUserInfo(account, name, avatar)
    }

    @Synchronized
    fun userInfo(account: String?): NimUserInfo? = userInfos[account]

    @Synchronized
    fun tokenOf(account: String): String? = tokens[account]

    /** The app's server broadcasts [content] to every signed-in user (a gift, a recharge, someone online). */
    @JvmStatic
    fun broadcast(content: String) {
        if (AuthService.account != null) MsgServiceObserve.notifyBroadcast(BroadcastMessage(content))
    }

    /** Ends the signed-in session from elsewhere: the app is told it was kicked out. */
    @JvmStatic
    fun kickOut() = AuthServiceObserver.setStatus(StatusCode.KICKOUT)

    /** A message from another account reaches the signed-in user. */
    @JvmStatic
    fun deliver(message: IMMessage) {
        synchronized(this) {
            messages += message
            val counts = unread.getOrPut(message.sessionId) { HashMap() }
            counts[message.fromAccount] = (counts[message.fromAccount] ?: 0) + 1
        }
        MsgServiceObserve.notifyReceived(listOf(message))
    }

    /** The account's one-to-one sessions, newest first; a deleted one comes back with a newer message. */
    @Synchronized
    internal fun recentContacts(account: String?): List<RecentContact> = messages
        .filter { it.sessionType == SessionTypeEnum.P2P && (it.fromAccount == account || it.sessionId == account) }
        .groupBy { if (it.fromAccount == account) it.sessionId else it.fromAccount }
        .mapNotNull { (peer, list) ->
            val last = list.maxByOrNull { it.time }!!
            if (last.time <= (deleted[account]?.get(peer) ?: -1)) null
            else RecentContact(peer, SessionTypeEnum.P2P, last.fromAccount, last.content, last.time, unread[account]?.get(peer) ?: 0)
        }
        .sortedByDescending { it.time }

    @Synchronized
    internal fun deleteRecent(account: String?, peer: String) {
        deleted.getOrPut(account.orEmpty()) { HashMap() }[peer] = System.currentTimeMillis()
    }

    /** Marks the peer's session read, or every session when peer is null. */
    @Synchronized
    internal fun clearUnread(account: String?, peer: String?) {
        if (peer == null) unread.remove(account) else unread[account]?.remove(peer)
    }

    @Synchronized
    internal fun stickTop(account: String?, info: StickTopSessionInfo) {
        stickTops.getOrPut(account.orEmpty()) { LinkedHashMap() }[info.sessionId] = info
    }

    @Synchronized
    internal fun stickTops(account: String?): List<StickTopSessionInfo> = stickTops[account]?.values?.toList().orEmpty()

    /** The members of each team, by team id, and who has read each team message, by the message's uuid. */
    private val teams = HashMap<String, List<String>>()
    private val acks = HashMap<String, MutableSet<String>>()

    @JvmStatic
    @Synchronized
    fun createTeam(teamId: String, members: List<String>) {
        teams[teamId] = members
    }

    /** The account has read the team message (its read receipt reaches the server). */
    @JvmStatic
    @Synchronized
    fun ackTeamMessage(message: IMMessage, account: String) {
        acks.getOrPut(message.uuid) { HashSet() } += account
    }

    /** The team's other members who have read the message and who have not; null for an unknown team. */
    @Synchronized
    internal fun teamAckInfo(message: IMMessage): TeamMsgAckInfo? {
        val others = (teams[message.sessionId] ?: return null) - message.fromAccount
        val readers = acks[message.uuid].orEmpty()
        return TeamMsgAckInfo(message.sessionId, message.uuid, others.filter { it in readers }, others.filter { it !in readers })
    }

    @JvmStatic
    fun reset() {
        MsgServiceObserve.forgetBroadcastObservers()
        teams.clear()
        acks.clear()
        deleted.clear()
        unread.clear()
        stickTops.clear()
        online.clear()
        tokens.clear()
        userInfos.clear()
        messages.clear()
    }
}
