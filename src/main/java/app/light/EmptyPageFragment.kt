/*
 * Shows a fixed empty-page layout whose message comes from the "tips" argument. A window-insets
 * listener sets the root's top padding to the status-bar height and keeps the other padding as it
 * was.
 */
package app.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.momovvlove.mm.R

/**
 * A simple [Fragment] subclass.
 */
class EmptyPageFragment : Fragment() {

    private var emptyView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept in a field so the inset listener and the return value use the same inflated view.
        emptyView = inflater.inflate(R.layout.light_empty_page, container, false)
        // Keep the content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(emptyView!!) { v, insets ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
            insets
        }
        return emptyView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "tips" key, the text is null and the TextView shows nothing.
        val text = arguments?.getString("tips")
        (this.view?.findViewById<View>(R.id.empty_text) as TextView).text=text
    }
}
