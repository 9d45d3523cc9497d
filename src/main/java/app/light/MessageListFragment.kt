/*
 * Keeps a local copy of the IM's recent sessions, sorted by comparator, and shows it through an
 * inner adapter. Creating the view registers four IM and UI-kit observers and loads the list once;
 * onDestroyView unregisters the same observers, so each view lifetime registers them once. A
 * change to the recent sessions reloads the whole list through refreshMessages. Each row reads the
 * name, online state and pin state from the UI kit when it is bound.
 */
package app.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.recent.SwipeToDeleteCallback
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.impl.cache.StickTopCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The light flavour's message list page: the recent sessions, pinned ones first, then the newest. A
 * row opens the chat, a long press pins it, a left swipe deletes it; 全部已读 clears every unread count.
 */
class MessageListFragment : Fragment() {
    /**
     * Descending order on a Boolean puts true before false, so pinned sessions come first, then
     * newer times. Pinned A at time 5, unpinned B at time 9 and pinned C at time 7 sort as C, A,
     * B.
     */
    companion object {
        @JvmField
        val comparator: Comparator<RecentContact> =
            compareByDescending<RecentContact> { StickTopCache.isStickTop(it.contactId) }.thenByDescending { it.time }
    }

    private val recents = ArrayList<RecentContact>()
    private val adapter = RecentAdapter()
    /**
     * Each observer is given this fragment; they are registered and unregistered only in observe.
     */
    private val onlineStateObserver = OnlineStateObserver(this)
    private val userInfoObserver = RecentUserInfoObserver(this)
    private val stickTopObserver = StickTopObserver(this)
    /**
     * Any reported change reloads every session rather than merging the changed ones.
     */
    private val recentObserver = Observer<List<RecentContact>> { refreshMessages(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.light_fragment_message_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.clear_unread).setOnClickListener(ClearUnreadListener.INSTANCE)
        val list = view.findViewById<RecyclerView>(R.id.recent_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        ItemTouchHelper(object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position indexes recents, so the list must still match the rows; the reload
                // that follows removes the swiped row.
                NIMClient.getService(MsgService::class.java).deleteRecentContact(recents[viewHolder.bindingAdapterPosition])
                refreshMessages(true)
            }
        }).attachToRecyclerView(list)
        // Observers are registered before the first load, so a change arriving after that load
        // still triggers a reload.
        observe(true)
        refreshMessages(false)
    }

    override fun onDestroyView() {
        // Passes false, undoing the registration made in onViewCreated before the view goes.
        observe(false)
        super.onDestroyView()
    }

    private fun observe(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeAddStickTopSession(stickTopObserver, register)
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register)
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register)
    }

    /** Redraws the rows as they are (names, online states). */
    fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    /** Reloads the sessions from the IM; unreadChanged says the unread counts may have changed too. */
    fun refreshMessages(unreadChanged: Boolean) {
        // The list is cleared and refilled in full each time, so rows are never moved one by one;
        // the adapter is then told that everything changed.
        recents.clear()
        recents += NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().sortedWith(comparator)
        notifyDataSetChanged()
    }

    private inner class RecentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = recents.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.light_item_recent_contact, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val recent = recents[position]
            val row = holder.itemView
            // A name not fetched yet shows the account; the user-info observer redraws it when it comes.
            if (NimUIKit.getUserInfoProvider().getUserInfo(recent.contactId) == null) {
                NimUIKit.getUserInfoProvider().getUserInfoAsync(recent.contactId, object : SimpleCallback<NimUserInfo?> {
                    override fun onResult(success: Boolean, result: NimUserInfo?, code: Int) {}
                })
            }
            row.findViewById<TextView>(R.id.tv_name).text = UserInfoHelper.getUserName(recent.contactId)
            row.findViewById<TextView>(R.id.tv_online).text = NimUIKit.getOnlineStateChangeObservable().getSimpleDisplay(recent.contactId)
            // The pin state is read when the row is bound, so a new pin shows once the rows are
            // redrawn.
            row.findViewById<View>(R.id.tv_top).visibility = if (StickTopCache.isStickTop(recent.contactId)) View.VISIBLE else View.GONE
            row.findViewById<TextView>(R.id.tv_content).text = recent.content
            row.findViewById<TextView>(R.id.tv_unread).apply {
                text = recent.unreadCount.toString()
                // At zero unread the badge is hidden, though its text is still set.
                visibility = if (recent.unreadCount > 0) View.VISIBLE else View.GONE
            }
            row.setOnClickListener { NimUIKit.startP2PSession(row.context, recent.contactId) }
            row.setOnLongClickListener {
                // The dialog has a single item, so choosing it pins the session as a P2P chat; the
                // list is not reloaded here.
                AlertDialog.Builder(row.context).setItems(arrayOf("置顶该聊天")) { _, _ ->
                    NIMClient.getService(MsgService::class.java).addStickTopSession(recent.contactId, SessionTypeEnum.P2P, null)
                }.show()
                true
            }
        }
    }
}
