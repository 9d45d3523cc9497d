/*
 * Handles the photo wall's taps by changing the edit-profile view model's photo list directly,
 * republishing it and saving.
 */
package editprofile

import android.view.View
import app.social.ui.PhotoAdapter
import com.zentanex.social.components.profile.EditProfileActivity
import selection.SelectionCallback

/** The photo wall: a photo's delete icon removes it, the add tile picks more (up to 9). */
class PhotoItemListener(private val activity: EditProfileActivity) : PhotoAdapter.OnPhotoClickListener {

    override fun onPhotoClick(view: View, position: Int) {
        val vm = activity.viewModel
        // A position outside the list is ignored, so a stale tap removes nothing.
        if (position !in vm.photos.indices) return
        vm.photos.removeAt(position)
        vm.photosLiveData.value = vm.photos
        vm.save()
    }

    override fun onAddClick() {
        // With 7 photos, free is 2, so the picker allows at most 2; at 9 photos it does not open.
        val free = MAX_PHOTOS - activity.viewModel.photos.size
        if (free > 0) activity.helper.select(activity, SelectionCallback(activity, 0), free)
    }

    companion object {
        const val MAX_PHOTOS = 9
    }
}
