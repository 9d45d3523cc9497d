/*
 * Lets the user write text and pick an image, then turns them into a WhisperBean.Whisper that is
 * posted on EventBus before the page closes. The picker is started with REQUEST_CODE_PICK_IMAGE,
 * and onActivityResult stores the chosen path in imagePath and shows a preview. onClick reads
 * imagePath when publishing.
 */
package com.zentanex.social.light.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import common.UiHelpers
import com.donkingliang.imageselector.ImageSelectorActivity
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.light.bean.WhisperBean
import kotlinx.android.synthetic.main.light_activity_puslish_topic.*
import utils.ToastUtils
import common.BusEvent
import org.greenrobot.eventbus.EventBus
import app.network.AccountManager

/***
 * 发布朋友圈
 *
 */
class PublishTopicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Links the picker launch in onClick to its result in onActivityResult.
     */
    private val REQUEST_CODE_PICK_IMAGE: Int = 101
    /**
     * Null until a picked image has been shown; it stays null if publish comes first, and then no
     * picture is set.
     */
    private var imagePath: String? = null
    override fun getLayoutId(): Int {
        return R.layout.light_activity_puslish_topic
    }

    override fun initView() {
        back.setOnClickListener(this)
        add_pic_rl.setOnClickListener(this)
        publish.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            val selectedPaths = data!!.getStringArrayListExtra("select_result")
                    ?: return
            if (selectedPaths.size > 0) {
                // Only the last path is kept, and a later pick replaces an earlier one.
                var path = selectedPaths[selectedPaths.size - 1]
                if (!TextUtils.isEmpty(path) && img_local != null) {
                    imagePath = path
                    UiHelpers.loadRounded(this, path, 10, img_local)
                    img_local.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun onClick(v: View?) {
        if (v == back) {
            finish();
        } else if (v == add_pic_rl) {
            startActivityForResult(Intent(this, ImageSelectorActivity::class.java).also {
                it.putExtras(ImageSelectorActivity.v(false, true, false, 1, null));
            }, REQUEST_CODE_PICK_IMAGE)
        } else if (v == publish) {

            // Only empty text is refused; text made only of spaces still publishes.
            if (TextUtils.isEmpty(content.text)) {
                ToastUtils.show(this@PublishTopicActivity, "内容不能为空哦！",
                        Toast.LENGTH_SHORT)
                return
            }
            // Publishing is local only. The whisper is built here and handed over through
            // EventBus, so the success toast comes before anything is stored.
            ToastUtils.show(this@PublishTopicActivity, "发布完成",
                    Toast.LENGTH_SHORT)
            var whisper = WhisperBean.Whisper()
            whisper.setContentText(content.text.toString())
            // The upload time is a fixed label, not computed from the clock, and both counts start
            // at "0".
            whisper.setUpLoadTime("1分钟前更新")
            whisper.setUserName(AccountManager.getInstance().getNickname())
            whisper.setUserIconUrl(AccountManager.getInstance().image)
            whisper.setCommentNum("0")
            whisper.setPraiseNum("0")
            if (!TextUtils.isEmpty(imagePath)) {
                whisper.setContentPic(imagePath.toString())
            }
            // The event carries code 1000, an empty string and the whisper. finish follows at
            // once, so nothing waits for a reply.
            EventBus.getDefault().post(
                    BusEvent(1000,
                            "", whisper))
            finish();
        }

    }
}
