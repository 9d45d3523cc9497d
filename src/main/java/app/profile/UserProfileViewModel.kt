package app.profile

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.video.persistence.YemiDatabase
import common.AppContextHolder
import kotlinx.coroutines.launch
import rc.b_2

class UserProfileViewModel(
        val shell: Shell
) : ViewModel() {
    val repository = YemiDatabase.getInstance(AppContextHolder.context).profileDao()

    val name = ObservableField<String>()
    val age = ObservableField<String>()
    val isMale = ObservableBoolean()
    val screenHeight = ObservableInt()

    val signature=ObservableField<String>()
    val hobby=ObservableField<String>()
    val isFollowed = ObservableBoolean()
    val isBlocked = ObservableBoolean()
    val hobbyOptions = b_2<List<String>>()
    val occupationOptions = b_2<List<String>>()
    init {
        // Uses the system display metrics, so no Activity context is needed here.
        screenHeight.d(Resources.getSystem().displayMetrics.heightPixels)
        viewModelScope.launch {
            // Rows handed to this block refresh the follow and block flags. A null row leaves both
            // flags as they were.
            repository.findById(shell.id).g {
                it?.let {
                        isFollowed.d(it.isFollowed)
                        isBlocked.d(it.isBlocked)
                }
            }
        }
    }
}
