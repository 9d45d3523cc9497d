package agreement

import agreementstate.AgreementViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.profile.edit.SwitchingObserver
import click.PageClickListener
import click.ActionClickListener
import com.momovvlove.mm.R

/**
 * The user agreement page: the agreement's summary, a link to its full text (PageClickListener kind 16), 同意
 * and 设置 (ActionClickListener's default kind). 同意 is told to the host activity's
 * AgreementViewModel through SwitchingObserver kind 2.
 */
class UserAgreementFragment : Fragment() {
    lateinit var parentViewModel: AgreementViewModel
    private val agreed = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentViewModel = ViewModelProvider(requireActivity()).get(AgreementViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_agreement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agreed.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        view.findViewById<View>(R.id.user_agreement).setOnClickListener(PageClickListener(this, 16))
        view.findViewById<View>(R.id.agree).setOnClickListener { agreed.value = true }
        view.findViewById<View>(R.id.settings).setOnClickListener(ActionClickListener(this, 17))
    }
}
