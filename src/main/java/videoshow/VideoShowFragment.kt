/*
 * Lists one type of video in a two-column grid and acts on taps. The type lives in the fragment's
 * arguments, so it survives re-creation through the no-argument constructor. onResume reloads the
 * list each time the page returns and fills the videos list that VideoAdapter reads. Taps call
 * watch or praise, each a coroutine on the view's lifecycle scope. watch then starts VideoActivity
 * with the url, shows the lazily built balance dialog, or toasts the server message.
 */
package videoshow

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.network.RetrofitClient
import com.bumptech.glide.Glide
import com.fentenex.iris.common.api.data.EncounterDetail
import click.PageClickListener
import com.momovvlove.mm.R
import com.netease.nim.uikit.common.ui.dialog.AlertDialog
import com.zentanex.social.activity.VideoActivity
import kotlinx.coroutines.launch
import response.toJsonModel

/**
 * A page of the video tab (ui.ZongVideoFragment): type 0 在线, 1 推荐, the users' videos
 * (api/videoshow/videolist) in a grid; a tap pays to watch one (api/videoshow/browse) and plays it,
 * ♥ praises it (api/videoshow/praise). dialog is the page's balance dialog while it shows (its
 * wallet button: PageClickListener kind 11).
 */
class VideoShowFragment() : Fragment() {
    /**
     * Built only on the first short-balance reply and reused after that; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    private val videos = ArrayList<EncounterDetail>()
    private lateinit var empty: View
    /**
     * A getter, so each use asks RetrofitClient again instead of holding the service in a field.
     */
    private val api get() = RetrofitClient.getInstance().apiService

    /**
     * Stores type in arguments rather than a field, because the system re-creates fragments
     * through the no-argument constructor and restores only their arguments.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_TYPE, type) }
    }

    /**
     * With no arguments, or no "type" key in them, this reads 0.
     */
    val type: Int get() = arguments?.getInt(ARG_TYPE) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_my_money, container, false)
        empty = root.findViewById(R.id.my_money_empty)
        root.findViewById<RecyclerView>(R.id.my_money_list).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = VideoAdapter()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Launched on the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed; it reruns on every resume, for example after returning from VideoActivity.
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = api.getVideoList(SignedForm.of("type" to type.toString())).toJsonModel<List<EncounterDetail>>()
            videos.clear()
            // A null reply or null data leaves the list empty, which turns the empty view on
            // below.
            reply?.data?.let(videos::addAll)
            // The adapter is reached through the current view, since the fragment keeps no
            // reference to it.
            view?.findViewById<RecyclerView>(R.id.my_money_list)?.adapter?.notifyDataSetChanged()
            empty.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun watch(video: EncounterDetail) {
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = api.browseVideo(SignedForm.of("other_user_id" to video.user_id)).toJsonModel<EncounterDetail>()
            val url = reply?.data?.video_url
            // Plays only when code is 1 and a url came back; for example, code 1 with a null
            // video_url falls through to the message checks.
            if (reply?.code == 1 && url != null) {
                startActivity(Intent(requireContext(), VideoActivity::class.java).putExtra("video", url))
            } else if (reply?.msg?.contains("余额") == true) {
                // A short balance opens the balance dialog, as NewDetailsActivity does.
                if (!::dialog.isInitialized) {
                    // Built once with this fragment's PageClickListener; later short-balance
                    // replies show the same dialog, keeping the message text from the first reply.
                    dialog = AlertDialog.Builder(requireContext())
                        .setContentView(R.layout.yue_item)
                        .setText(R.id.tv_msg, reply.msg)
                        .fullWidth()
                        .setOnClickListener(R.id.mYu_buzu, PageClickListener(this@VideoShowFragment, 11))
                        .create()
                }
                dialog.show()
            } else {
                // A null reply, such as one that could not be parsed, toasts "网络错误".
                Toast.makeText(requireContext(), reply?.msg ?: "网络错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun praise(video: EncounterDetail) {
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = api.praiseVideo(SignedForm.of("other_user_id" to video.user_id)).toJsonModel<Any>()
            Toast.makeText(requireContext(), reply?.msg ?: "网络错误", Toast.LENGTH_SHORT).show()
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.video_show_avatar)
        val nickname: TextView = view.findViewById(R.id.video_show_nickname)
        val online: View = view.findViewById(R.id.video_show_online)
        val praise: View = view.findViewById(R.id.video_show_praise)
    }

    private inner class VideoAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_show, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val video = videos[position]
            Glide.with(holder.avatar).load(video.head_img_url).centerCrop().into(holder.avatar)
            // For example, nickname "A" and age 22 show as "A  22岁", with two spaces between them.
            holder.nickname.text = "${video.nickname}  ${video.age}岁"
            // Only online == 1 shows the marker; any other value hides it.
            holder.online.visibility = if (video.online == 1) View.VISIBLE else View.GONE
            // Listeners are set again on every bind because a recycled holder may have shown a
            // different video.
            holder.itemView.setOnClickListener { watch(video) }
            holder.praise.setOnClickListener { praise(video) }
        }
    }

    companion object {
        const val ARG_TYPE = "type"
    }
}
