/*
 * Binds a fixed list of users to item_nearby rows. Each holder looks up its five views once.
 * Binding then fills those views from the user at that position and makes the whole row open that
 * user's profile by user_id. The adapter reads the list it was given on every call, so an owner
 * that changes that list must notify the adapter.
 */
package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fentenex.iris.common.api.data.NearBy
import com.momovvlove.mm.R
import com.zentanex.social.components.user.profile.UserProfileActivity

/** Users in rows (item_nearby), as 附近 and the search show them; a row opens that user's profile. */
class NearbyAdapter(private val users: List<NearBy>) : RecyclerView.Adapter<NearbyAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.nearby_avatar)
        val nickname: TextView = view.findViewById(R.id.nearby_nickname)
        val vip: View = view.findViewById(R.id.nearby_vip)
        val summary: TextView = view.findViewById(R.id.nearby_summary)
        val signature: TextView = view.findViewById(R.id.nearby_signature)
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_nearby, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        Glide.with(holder.avatar).load(user.head_img_url).into(holder.avatar)
        holder.nickname.text = user.nickname
        // Member types "2" and "3" are VIPs, as on the 用户 page.
        holder.vip.visibility = if (user.vip == "2" || user.vip == "3") View.VISIBLE else View.GONE
        // Age always gets the 岁 suffix, so it is never filtered out. Empty region or distance
        // values are dropped, and what remains is joined with two spaces. For example, age 25, an
        // empty region and distance "1.2km" give "25岁  1.2km".
        holder.summary.text = listOf("${user.age}岁", user.region, user.distance).filter { it.isNotEmpty() }.joinToString("  ")
        holder.signature.text = user.signature.orEmpty()
        holder.itemView.setOnClickListener { UserProfileActivity.Launcher.start(it.context, user.user_id) }
    }
}
