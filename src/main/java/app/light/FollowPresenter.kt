/*
 * Builds the follow list's adapter at construction, then asks the server for the list once. The
 * reply is parsed by ReplyObserver on the main thread and stored through show. The adapter and
 * show share users, so the rows always mirror what show last stored.
 */
package app.light

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.net.ReplyObserver
import app.network.RetrofitClient
import com.bumptech.glide.Glide
import com.momovvlove.mm.R
import com.zentanex.social.bean.Yonghubean
import com.zentanex.social.light.activity.LightFollowActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.light_activity_base_recycler_view.*
import utils.ToastUtils

/**
 * Fills LightFollowActivity's list from api/homepage/followlist: the users the signed-in user
 * follows (type "1"), or its fans (type "2") when the screen is opened with is_follow false. Each
 * row is the user's avatar and nickname; default_bg shows while the list is empty.
 */
class FollowPresenter(private val activity: LightFollowActivity) {
    /**
     * Starts empty, so the adapter shows no rows until a reply arrives; only show changes it.
     */
    private val users = ArrayList<Yonghubean.DataBean>()

    private class Row(view: View) : RecyclerView.ViewHolder(view) {
        val userIcon: ImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
    }

    init {
        activity.recycler_view.adapter = object : RecyclerView.Adapter<Row>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Row(LayoutInflater.from(activity).inflate(R.layout.light_item_follow, parent, false))

            override fun getItemCount() = users.size

            override fun onBindViewHolder(holder: Row, position: Int) {
                Glide.with(activity).load(users[position].avatar).circleCrop().into(holder.userIcon)
                holder.userName.text = users[position].nickname
            }
        }
        // The extra defaults to true, so a screen opened without it asks for type "1", the
        // followed users.
        val type = if (activity.intent.getBooleanExtra("is_follow", true)) "1" else "2"
        // The request runs on an io thread and the reply is delivered on the main thread, where
        // show may touch the views. A reply with code 1 is parsed as Yonghubean, and a null data
        // list becomes empty. Any other code shows its msg as a toast and leaves both the list and
        // default_bg as they were.
        RetrofitClient.getInstance().getApiService().getFollowList(SignedForm.of("type" to type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("followList", 1, Yonghubean::class.java, { show(it.data.orEmpty()) },
                { ToastUtils.show(activity, it.msg, Toast.LENGTH_SHORT) }))
    }

    private fun show(list: List<Yonghubean.DataBean>) {
        users.clear()
        users.addAll(list)
        activity.recycler_view.adapter?.notifyDataSetChanged()
        activity.default_bg.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
    }
}
