/*
 * Runs the real-person authentication page, which holds two image paths: userIcon for the avatar
 * and personImage for the authentication photo. loadData seeds both from AccountManager and its
 * preferences and shows them. A new avatar arrives in onActivityResult under request code 101, and
 * a new photo arrives as a BusEvent with code 2009. In both cases the image is shown at once from
 * the raw path. It is then compressed in a GlobalScope coroutine, and a non-empty result replaces
 * the stored path. The page switches from default_content to real_content when a photo arrives or
 * when the intent's auth extra is 3.
 */
package com.zentanex.social.activity.auth

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import common.BusEvent
import app.common.PermissionConstants
import app.image.ImageCompressor
import click.ClickDispatcher
import click.ActionClickListener
import app.network.AccountManager
import common.UiHelpers
import click.PageClickListener
import com.momovvlove.mm.R
import click.EditIconClickListener
import com.zentanex.social.base.BaseTitleActivity
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthRealPersonActivity : BaseTitleActivity() {
    /**
     * Matched in onActivityResult to pick out image selection results; the permission request in
     * initView uses 1 instead.
     */
    private val requestCode = 101
    @JvmField var userIcon: String? = null
    @JvmField var personImage: String? = null
    override val layoutId: Int get() = R.layout.activity_auth_real_person
    override val titleText: String get() = "真人认证"

    /**
     * Called on the main thread for every BusEvent; only code 2009, whose data is used as an image
     * file path, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(result: BusEvent) {
        when (result.code) {
            2009 -> {
                result.data.let {
                    UiHelpers.loadRounded(this, it, 12, findViewById(R.id.auth_icon))
                    findViewById<LinearLayout>(R.id.default_content).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.real_content).visibility =
                        View.VISIBLE
                    // Compression runs off the main thread. personImage is replaced only when the
                    // file exists and compress returns a non-empty path; otherwise the earlier
                    // value stays.
                    GlobalScope.launch {
                        if (File(it).exists()) {
                            val imagePath = it?.let { path -> ImageCompressor.instance.compress(path, false) }
                            if (!imagePath.isNullOrEmpty()) {
                                personImage = imagePath
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.commit).setOnClickListener(PageClickListener(this, 5))
        findViewById<TextView>(R.id.edit_user_icon).setOnClickListener(
            EditIconClickListener(this, 4)
        )
        findViewById<TextView>(R.id.edit_auth_icon).setOnClickListener(
            ActionClickListener(this, 5)
        )
        findViewById<TextView>(R.id.real_commit).setOnClickListener(ClickDispatcher(this, 3))
        // On API 23 and above, the permission set is requested only if write-storage access is not
        // yet granted; below that, no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    PermissionConstants.permissions,
                    1
                )
            }
        }
    }

    override fun loadData(args: Bundle?) {
        userIcon = AccountManager.getInstance().userIcon
        // The saved photo path defaults to an empty string, in which case auth_icon is left as the
        // layout sets it.
        personImage = AccountManager.getInstance().preferences.getString("person_iamge", "")
        UiHelpers.loadRounded(this, userIcon, 12, findViewById(R.id.user_icon))
        if (!personImage.isNullOrEmpty()) {
            UiHelpers.loadRounded(this, personImage, 12, findViewById(R.id.auth_icon))
        }
        val tips = intent.getStringExtra("tips")
        val auth = intent.getIntExtra("auth", 0)
        if (!tips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tips).text = tips
        }
        // An auth extra of 3 opens straight on real_content; the default of 0 keeps
        // default_content visible.
        if (3 == auth) {
            findViewById<LinearLayout>(R.id.default_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.real_content).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // this.requestCode is the field, 101, as opposed to the method parameter of the same
            // name.
            if (requestCode == this.requestCode) {
                val selects = data!!.getStringArrayListExtra("select_result")
                selects?.let {
                    if (it.size > 0) {
                        // The last selected path is used; for example, with three selections it
                        // takes the one at index 2.
                        val imagePath = it[it.size - 1]
                        // The image is shown only for a non-empty path and only when the user_icon
                        // view exists.
                        if (!TextUtils.isEmpty(imagePath) && findViewById<ImageView>(R.id.user_icon) != null) {
                            UiHelpers.loadRounded(
                                this@AuthRealPersonActivity,
                                imagePath,
                                12, findViewById(R.id.user_icon)
                            )
                            // As with the photo, userIcon changes only after the file is found and
                            // compress returns a non-empty path.
                            GlobalScope.launch {
                                if (File(imagePath).exists()) {
                                    val userIconPath =
                                        imagePath?.let { path -> ImageCompressor.instance.compress(path, true) }
                                    if (!userIconPath.isNullOrEmpty()) {
                                        userIcon = userIconPath
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
