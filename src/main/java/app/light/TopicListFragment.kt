/*
 * Holds one TopicAdapter per fragment and attaches it to the recycler view each time the view is
 * created. Subclasses fill it through setPosts or addPost, and each change ends in showEmptyText,
 * so the empty text follows the item count.
 */
package app.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R
import com.zentanex.social.light.bean.WhisperBean

/** One tab of a topic page: its posts, or emptyTips while there are none. */
abstract class TopicListFragment : Fragment() {
    /**
     * Kept across view recreation, so posts added while there is no view are shown when the view
     * returns.
     */
    protected val adapter = TopicAdapter()
    abstract val emptyTips: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.light_fragment_topic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.empty_text).text = emptyTips
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@TopicListFragment.adapter
        }
        showEmptyText()
    }

    protected fun setPosts(posts: List<WhisperBean.Whisper>) {
        adapter.items.clear()
        adapter.items.addAll(posts)
        adapter.notifyDataSetChanged()
        showEmptyText()
    }

    protected fun addPost(post: WhisperBean.Whisper) {
        adapter.items.add(0, post)
        adapter.notifyItemInserted(0)
        showEmptyText()
    }

    private fun showEmptyText() {
        // view is null before onViewCreated and after onDestroyView; then nothing changes.
        view?.findViewById<TextView>(R.id.empty_text)?.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
