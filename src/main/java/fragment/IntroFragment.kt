/*
 * Fills the intro page from the profile its base fragment loaded. It then makes a second signed
 * request for that user's gift wall and lays the gifts out in a four-column grid when they arrive;
 * a failed gift-wall reply leaves the grid as it was.
 */
package fragment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.net.ReplyObserver
import app.network.RetrofitClient
import app.social.ui.GiftWallAdapter
import com.zentanex.social.bean.GiftWallbean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.momovvlove.mm.R
import com.zentanex.social.bean.Detailsbean

/** The details screen's 介绍 page: id, level, call price, signature, tags and the gift wall. */
class IntroFragment : DetailsPageFragment(R.layout.fragment_intro) {
    override fun show(data: Detailsbean.DataBean) {
        val root = requireView()
        root.findViewById<TextView>(R.id.intro_id).text = "ID: " + data.user_id
        root.findViewById<TextView>(R.id.intro_level).text = data.level.orEmpty()
        root.findViewById<TextView>(R.id.intro_price).text = data.callwriting.orEmpty()
        // A null or empty bio shows the placeholder sentence.
        root.findViewById<TextView>(R.id.intro_bio).text =
            if (data.bio.isNullOrEmpty()) "这个人很懒，什么都没写~" else data.bio
        // label is joined only when it is a List, two spaces apart, so ["a","b"] shows "a  b";
        // anything else shows nothing.
        root.findViewById<TextView>(R.id.intro_tags).text =
            (data.label as? List<*>)?.joinToString("  ").orEmpty()
        RetrofitClient.getInstance().apiService.getGiftWall(SignedForm.of("other_user_id" to data.user_id.orEmpty()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("giftWall", 1, GiftWallbean::class.java, ::showGiftWall, {}))
    }

    /** The gift wall: the gifts the user received, with how many of each. */
    private fun showGiftWall(bean: GiftWallbean) {
        // The reply may come after the view is destroyed, and then the wall is skipped.
        val wall = view?.findViewById<RecyclerView>(R.id.intro_gift_wall) ?: return
        wall.layoutManager = GridLayoutManager(wall.context, 4)
        // Null data gives an empty wall.
        wall.adapter = GiftWallAdapter(wall.context, bean.data ?: ArrayList())
    }
}
