package fragment

import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.bean.Detailsbean

/** The details screen's 介绍 page: id, level, call price, signature and tags. */
class IntroFragment : DetailsPageFragment(R.layout.fragment_intro) {
    override fun show(data: Detailsbean.DataBean) {
        val root = requireView()
        root.findViewById<TextView>(R.id.intro_id).text = "ID: " + data.user_id
        root.findViewById<TextView>(R.id.intro_level).text = data.level.orEmpty()
        root.findViewById<TextView>(R.id.intro_price).text = data.callwriting.orEmpty()
        root.findViewById<TextView>(R.id.intro_bio).text =
            if (data.bio.isNullOrEmpty()) "这个人很懒，什么都没写~" else data.bio
        root.findViewById<TextView>(R.id.intro_tags).text =
            (data.label as? List<*>)?.joinToString("  ").orEmpty()
    }
}
