package com.zentanex.social.video.main.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.callback.LiveDataObserver
import app.profile.UserProfileToolbarListener
import app.profile.UserProfileViewModel
import app.profile.UserProfileViewModelFactory
import app.user.observers.ActivityObserver
import com.fentenex.iris.common.api.data.Shell
import com.momovvlove.mm.R
import com.zentanex.social.activity.start.NewDetailsActivity

/**
 * The profile of a user handed in as a Shell (TypedObserver kind 1, ProfileObserver kind 1,
 * SwitchingObserver) is the details screen of that user, NewDetailsActivity, with the local
 * profile store's view model beside it. Its toolbar is the action bar, which
 * UserProfileToolbarListener titles once the photos have scrolled away; its photos show in a strip
 * (ActivityObserver kind 2).
 */
class UserProfileActivity : NewDetailsActivity() {
    lateinit var binding: Binding
    lateinit var viewModel: UserProfileViewModel

    /** The views of the details layout that this screen binds (what the data-binding plugin would generate). */
    class Binding(root: View) {
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        @JvmField val photoLayout = PhotoLayout(root)
    }

    class PhotoLayout(root: View) {
        @JvmField val photoContainer: LinearLayout = root.findViewById(R.id.photo_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val shell = intent.getParcelableExtra<Shell>("SHELL")!!
        intent.putExtra("DetailsActivity_detailId", shell.id)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, UserProfileViewModelFactory(shell)).get(UserProfileViewModel::class.java)
        // The user as stored on this device (none at first) fills the view model, which stores the user.
        viewModel.userDao.findById(shell.id).asLiveData().observe(this, LiveDataObserver(viewModel, 3))
        binding = Binding(window.decorView)
        mTitleLayout.visibility = View.GONE
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mAppbar.addOnOffsetChangedListener(UserProfileToolbarListener(this))
        viewModel.photos.observe(this, ActivityObserver(this, 2))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, shell: Shell) {
            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra("SHELL", shell as Parcelable))
        }
    }
}
