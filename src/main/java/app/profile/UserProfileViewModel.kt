package app.profile

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.video.persistence.YemiDatabase
import common.AppContextHolder
import kotlinx.coroutines.launch

class UserProfileViewModel(
        @JvmField val shell: Shell
) : ViewModel() {
    val repository = YemiDatabase.getInstance(AppContextHolder.context).profileDao()

    @JvmField val name = ObservableField<String>()
    @JvmField val age = ObservableField<String>()
    @JvmField val isMale = ObservableBoolean()
    val screenHeight = ObservableInt()

    @JvmField val signature =ObservableField<String>()
    @JvmField val hobby =ObservableField<String>()
    @JvmField val isFollowed = ObservableBoolean()
    @JvmField val isBlocked = ObservableBoolean()
    @JvmField val hobbyOptions = MutableLiveData<List<String>>()
    @JvmField val occupationOptions = MutableLiveData<List<String>>()
    init {
        // Uses the system display metrics, so no Activity context is needed here.
        screenHeight.set(Resources.getSystem().displayMetrics.heightPixels)
        viewModelScope.launch {
            // Rows handed to this block refresh the follow and block flags. A null row leaves both
            // flags as they were.
            repository.findById(shell.id).collect {
                it?.let {
                        isFollowed.set(it.isFollowed)
                        isBlocked.set(it.isBlocked)
                }
            }
        }
    }
}
