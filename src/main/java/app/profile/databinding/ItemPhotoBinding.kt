package app.profile.databinding

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.momovvlove.mm.R
import databinding.PlainViewDataBinding

/** Binding of item_photo: one picture of the profile's photo strip (ActivityObserver kind 2). */
class ItemPhotoBinding(root: View) : PlainViewDataBinding(root) {
    private val image: ImageView = root.findViewById(R.id.iv_photo)

    fun setPhoto(photo: String?) {
        Glide.with(image).load(photo).into(image)
    }
}
