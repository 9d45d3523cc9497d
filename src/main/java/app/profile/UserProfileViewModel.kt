/*
 * Holds the observable profile fields for one shell; most are @JvmField so Java code can reach
 * them directly. On creation it records the display height and starts collecting the local profile
 * row for shell.id in viewModelScope. The follow and block flags then track the database until the
 * view model is cleared.
 */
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
    val userDao = YemiDatabase.getInstance(AppContextHolder.context).profileDao()

    @JvmField val avatarUrl = ObservableField<String>()
    @JvmField val nickname = ObservableField<String>()
    @JvmField val isMale = ObservableBoolean()
    val screenHeight = ObservableInt()

    @JvmField val ageAndConstellation =ObservableField<String>()
    @JvmField val signature =ObservableField<String>()
    @JvmField val isFollowed = ObservableBoolean()
    @JvmField val isBlocked = ObservableBoolean()
    @JvmField val photos = MutableLiveData<List<String>>()
    @JvmField val hobbies = MutableLiveData<List<String>>()
    init {
        screenHeight.set(Resources.getSystem().displayMetrics.heightPixels)
        viewModelScope.launch {
            // Each emission overwrites both flags, including emissions caused by FollowUserJob or
            // BlockUserJob updates. A null row leaves the previous values in place.
            userDao.findById(shell.id).collect {
                it?.let {
                        isFollowed.set(it.isFollowed)
                        isBlocked.set(it.isBlocked)
                }
            }
        }
    }
}
