/*
 * Loads the bundled posts each time the view is created. A missing asset, a null parse result or
 * an absent whisper list all end as an empty list, which shows emptyTips.
 */
package app.light

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.zentanex.social.light.bean.WhisperBean
import java.io.IOException

/** The 精选 tab of a topic: the featured posts bundled in assets/whisper.json. */
class TopicFeaturedFragment : TopicListFragment() {
    override val emptyTips = "暂无精选动态"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = try {
            requireContext().assets.open("whisper.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
        setPosts(json?.let { Gson().fromJson(it, WhisperBean::class.java)?.whisper }.orEmpty())
    }
}
