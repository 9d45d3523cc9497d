/*
 * Shows a vertical list of users fetched with a signed form whose type comes from the constructor.
 * Each onResume requests the list again on an io thread. On the main thread, show() then sets the
 * empty message and a fresh adapter, and a failed reply is toasted only while the fragment still
 * has a context. Tapping a row opens that user's profile.
 */
package follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.net.ReplyObserver
import app.network.RetrofitClient
import com.bumptech.glide.Glide
import com.momovvlove.mm.R
import com.zentanex.social.bean.Yonghubean
import com.zentanex.social.components.user.profile.UserProfileActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 关注: the users the signed-in user follows (api/homepage/followlist, type "1"); a row opens that
 * user's profile. FansFragment is the same page for type "2", the users who follow them.
 */
open class FollowFragment(private val type: String = "1", private val emptyText: String = "还没有关注任何人") :
    Fragment(R.layout.fragment_details_grid) {

    override fun onResume() {
        super.onResume()
        // Loading in onResume means the list is fetched again every time the page returns to the
        // front, for example after leaving a profile.
        RetrofitClient.getInstance().apiService.getFollowList(SignedForm.of("type" to type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("followList", 1, Yonghubean::class.java, { show(it.data.orEmpty()) },
                { context?.let { c -> Toast.makeText(c, "" + it.msg, Toast.LENGTH_SHORT).show() } }))
    }

    private fun show(users: List<Yonghubean.DataBean>) {
        // The reply can arrive after the view is gone, and then nothing is shown.
        val root = view ?: return
        root.findViewById<TextView>(R.id.details_empty).apply {
            text = emptyText
            // The message shows only for an empty list; the list is still given the empty adapter.
            visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        }
        root.findViewById<RecyclerView>(R.id.details_grid).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter(users)
        }
    }

    private class Adapter(private val users: List<Yonghubean.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = users.size

        /**
         * Rows reuse the visitor item layout; the holder keeps no views, so each bind looks them
         * up by id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_visitor, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.visitor_nickname).text = user.nickname
            // The time slot shows 在线 only when online is "1"; any other value leaves it blank.
            view.findViewById<TextView>(R.id.visitor_time).text = if (user.online == "1") "在线" else ""
            Glide.with(view).load(user.avatar).placeholder(R.drawable.visitor_avatar_placeholder).circleCrop()
                .into(view.findViewById<ImageView>(R.id.visitor_avatar))
            view.setOnClickListener { UserProfileActivity.Launcher.start(view.context, user.user_id) }
        }
    }
}

/** 粉丝: the users who follow the signed-in user. */
class FansFragment : FollowFragment("2", "还没有粉丝")
