/*
 * Builds UserProfileViewModel with the given shell, so ViewModelProvider can supply its
 * constructor argument.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentenex.iris.common.api.data.Shell

class UserProfileViewModelFactory(
        private val shell: Shell
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns
            // UserProfileViewModel. Any other class throws.
            modelClass.isAssignableFrom(UserProfileViewModel::class.java) -> UserProfileViewModel(shell)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
