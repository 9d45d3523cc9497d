/*
 * Inflates a data-bound layout, hands it FateViewModel and a BannerController built on the
 * fragment's lifecycleScope, and relays the view model's banner and user-tap events. A banner
 * event refreshes the controller only when its value is a non-empty list, while its arg, when
 * present, goes on to ActionObserver either way. The controller's job is cancelled in onPause and
 * started again in onResume.
 */
package app.fate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.profile.databinding.FragmentFate2Binding
import banner.BannerController
import com.momovvlove.mm.R

/**
 * A simple [Fragment] subclass.
 */
class FateFragment : Fragment() {
    private lateinit var binding: FragmentFate2Binding
    private val viewModel: FateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fate2,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Both variables are set before the observers are registered, so binding.bannerController
        // is already there when an event arrives.
        binding.setBannerController(BannerController(lifecycleScope))
        // Keep the content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
            insets
        }
        viewModel.banners.observe(this, Observer {
            // The "== true" turns a null event, null value or empty list into false, so the
            // banners on screen stay as they were.
            if (it?.value?.isNotEmpty() == true) {
                binding.bannerController?.update(it)
            }
            // A tapped banner goes where its jump code says.
            it?.arg?.let(ActionObserver(this, 0)::onChanged)
        }
        )
        viewModel.goodLookingClick.observe(this, Observer {
            // A tapped user opens that user's profile.
            it?.arg?.let(NavigateObserver(this, 0)::onChanged)
        })

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.bannerController?.let {
            // Nulling the field after cancelling leaves no reference to the stopped job.
            it.job?.cancel(null)
            it.job = null
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, so each onPause cancel has a matching start.
        binding.bannerController?.start()
    }
}
