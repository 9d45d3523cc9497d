package agreementstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the user has agreed to the user agreement, shared by a screen and its fragments. */
class AgreementViewModel : ViewModel() {
    @JvmField
    val accepted = MutableLiveData(false)
}
