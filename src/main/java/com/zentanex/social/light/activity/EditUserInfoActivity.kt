/*
 * Profile editing screen that shows the avatar, nickname, birthday and gender passed in intent
 * extras. It attaches a click listener to each row and to the save button, and listens on the
 * default EventBus for a nickname update. A photo pick returns through onActivityResult. The last
 * selected path replaces the avatar on screen and is uploaded with a callback bound to this
 * activity. The EventBus registration in initView is paired with the unregistration in onDestroy.
 */
package com.zentanex.social.light.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import api.ImageUploader
import callback.AvatarUploadCallback
import common.UiHelpers
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity
import common.BusEvent
import common.DisplayUtils
import common.FilePartUtils
import java.util.ArrayList
import click.ClickDispatcher
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import click.ActionClickListener
import click.PageClickListener
import click.DialogClickListener
import click.ProfileEditClickListener
import click.RowClickListener

class EditUserInfoActivity : BaseTitleActivity() {
    /**
     * This is the request code matched in onActivityResult, so the picker must be started with
     * this same value.
     */
    @JvmField val pickPhotoRequestCode = 101
    /**
     * A fixed list of gender choices; initView appends the two labels to it each time it runs.
     */
    val genders = ArrayList<String>();
    var gender: String? = null
    /**
     * Starts null and is set from the user_icon extra in initView.
     */
    var userIcon: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // Only code 100 is handled, and its data is written straight into the nickname view. All
        // other codes are ignored.
        if(event.code == 100){
            findViewById<TextView>(R.id.user_nick).text = event.data
        }
    }

    override fun initView() {
        super.initView()
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        userIcon = intent.getStringExtra("user_icon")

        UiHelpers.loadRounded(
            this,
            userIcon,
            DisplayUtils.dp2px(15),
            findViewById(R.id.user_icon)
        )
        findViewById<TextView>(R.id.user_nick).text =
            intent.getStringExtra("user_name")
        findViewById<TextView>(R.id.user_birthday).text =
            intent.getStringExtra("user_birthday")
        findViewById<TextView>(R.id.user_gender).text =
            if ((intent.getStringExtra("user_gander").equals("1"))) "男" else "女"
        genders.add("男")
        genders.add("女")

        findViewById<RelativeLayout>(R.id.container_view).setOnClickListener(PageClickListener(this, 12))

        findViewById<LinearLayout>(R.id.ll_nickname).setOnClickListener(ProfileEditClickListener(this, 12))

        findViewById<LinearLayout>(R.id.ll_user_icon).setOnClickListener(ActionClickListener(this, 12))

        findViewById<LinearLayout>(R.id.ll_birthday).setOnClickListener(ClickDispatcher(this, 10))

        findViewById<LinearLayout>(R.id.ll_gender).setOnClickListener(RowClickListener(this, 5))

        findViewById<Button>(R.id.save).setOnClickListener(DialogClickListener(this, 8))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match, so a cancelled pick leaves the avatar
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == pickPhotoRequestCode) {
            val selectedPhotoList: ArrayList<String>? = data?.getStringArrayListExtra("select_result")
            if (selectedPhotoList != null && selectedPhotoList.size > 0) {
                // 获取最后一张
                val photoPath = selectedPhotoList[selectedPhotoList.size - 1]
                if (!TextUtils.isEmpty(photoPath)){
                    if(findViewById<ImageView>(R.id.user_icon) != null){
                        // The new photo is shown on screen before the upload starts.
                        UiHelpers.loadRounded(
                            this,
                            photoPath,
                            DisplayUtils.dp2px(16),
                            findViewById(R.id.user_icon)
                        )
                        if (!TextUtils.isEmpty(photoPath)) {
                            ImageUploader.upload(
                                FilePartUtils.create(photoPath),
                                AvatarUploadCallback(
                                    this
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so the bus drops its reference to the
        // finished screen.
        EventBus.getDefault().unregister(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_edit_userinfo
    }

    override fun getTitleText(): String {
        return "编辑资料"
    }
}
