package fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.network.AccountManager
import com.zentanex.social.bean.Detailsbean
import com.zentanex.social.view.Detailsview
import details.DetailsPresenterImpl

/**
 * A page of the details screen: it loads the profile of the user whose details are open
 * (AccountManager's detail id) and shows its part of it.
 */
abstract class DetailsPageFragment(layoutId: Int) : Fragment(layoutId), Detailsview {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DetailsPresenterImpl(this).loadDetails(AccountManager.getInstance().userId, AccountManager.getInstance().detailId)
    }

    override fun showDataDetails(detailsbean: Detailsbean, level: String?) {
        val data = detailsbean.data ?: return
        if (view != null) show(data)
    }

    abstract fun show(data: Detailsbean.DataBean)
}
