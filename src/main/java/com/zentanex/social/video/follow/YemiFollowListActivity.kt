/*
 * Lists in a RecyclerView the users that the local database's findFollowed query returns. A tapped
 * user goes into clickedUser, which ProfileObserver kind 1 observes. The list backing the adapter
 * is replaced whole each time the query's flow emits. The collection runs in lifecycleScope, so it
 * stops when the activity is destroyed.
 */
package com.zentanex.social.video.follow

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.edit.ProfileObserver
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.video.persistence.YemiDatabase
import com.zentanex.social.video.persistence.YemiUser
import common.DisplayUtils
import kotlinx.coroutines.launch

/** The users followed on this device; a tap opens the user's profile (ProfileObserver kind 1). */
class YemiFollowListActivity : BaseActivity() {

    /** The user tapped in the list. */
    val clickedUser = MutableLiveData<YemiUser>()

    /**
     * Read by the adapter and changed only inside the collect block below, on the main thread.
     */
    private val users = ArrayList<YemiUser>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                val padding = DisplayUtils.dp(16)
                setPadding(padding, padding, padding, padding)
                textSize = 16f
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            (holder.itemView as TextView).text = user.name
            // The listener is set again on each bind because rows are reused for other positions.
            holder.itemView.setOnClickListener { clickedUser.value = user }
        }

        override fun getItemCount() = users.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的关注"
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        clickedUser.observe(this, ProfileObserver(this, 1))
        lifecycleScope.launch {
            YemiDatabase.getInstance(this@YemiFollowListActivity).profileDao().findFollowed().collect {
                users.clear()
                users.addAll(it)
                // The whole list has been replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
