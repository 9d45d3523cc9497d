package app.fate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.profile.databinding.FragmentFate2Binding
import banner.BannerController
import com.momovvlove.mm.R
import app.call.presenter.LifecycleExtensions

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
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fate2,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.setBannerController(BannerController(LifecycleExtensions.coroutineScope(this)))
        // Keep the content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
            insets
        }
        viewModel.banners.observe(this, actionObserver {
            // A null event or an empty banner list leaves the current banners in place.
            if (it?.value?.isNotEmpty() == true) {
                binding.bannerController?.update(it)
            }
        }
        )
        viewModel.goodLookingClick.observe(this, navigateObserver {
            // Inside apply the receiver is the argument, so account comes from it and the fragment
            // must be named explicitly.
            it?.arg?.apply { UserPageFragment.navigate(this@FateFragment, account) }
        })

        return binding.root
    }

    /**
     * Stop the banner job while paused and drop the reference; onResume calls start() again.
     */
    override fun onPause() {
        super.onPause()
        binding.bannerController?.let {
            it.job?.cancel(null)
            it.job = null
        }
    }

    override fun onResume() {
        super.onResume()
        binding.bannerController?.start()
    }
}
