/*
 * Exposes an activity's ViewModelStore as a no-argument function, reading it from the activity on
 * each call.
 */
package com.zentanex.social.components.user.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
