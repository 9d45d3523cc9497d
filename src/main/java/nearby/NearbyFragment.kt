/*
 * Shows nearby users in a list with an empty-state view. The fragment owns the users list and
 * hands that same instance to NearbyAdapter. A coroutine then fetches the signed request, replaces
 * the list contents in place and refreshes the adapter.
 */
package nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.network.RetrofitClient
import com.fentenex.iris.common.api.data.NearBy
import com.momovvlove.mm.R
import kotlinx.coroutines.launch
import response.toJsonModel

/** The 附近 page of the home tab (ui.StartFragment): the users near by (api/index/nearbynews). */
class NearbyFragment : Fragment() {
    private val users = ArrayList<NearBy>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_nearby, container, false)
        val list = root.findViewById<RecyclerView>(R.id.nearby_list)
        val empty = root.findViewById<View>(R.id.nearby_empty)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = NearbyAdapter(users)
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = RetrofitClient.getInstance().apiService.getNearbyNews(SignedForm.of()).toJsonModel<List<NearBy>>()
            // Cleared first so a recreated view does not append to users left from an earlier
            // load. A null reply leaves the list empty and shows the empty view.
            users.clear()
            reply?.data?.let(users::addAll)
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        }
        return root
    }
}
