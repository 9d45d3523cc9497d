package app.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import click.ScreenClickListener
import com.momovvlove.mm.R

/** The light flavour's recommended topic, over the square's posts: a tap opens the topic (ScreenClickListener kind 12). */
class RecommendFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.light_fragment_recommend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.topic).setOnClickListener(ScreenClickListener(this, 12))
    }
}
