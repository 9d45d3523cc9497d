/*
 * Lets the user write a whisper, optionally attach one picture, and pass the result to any screen
 * listening on EventBus. Tapping the picture row starts ImageSelectorActivity for a result.
 * onActivityResult then keeps the chosen path in imagePath and shows a rounded preview, and the
 * publish branch of onClick later reads that field. Publishing checks the text, fills a
 * WhisperBean.Whisper from the input and the current account, posts it and closes the screen.
 */
package com.zentanex.social.light.activity

import app.network.AccountManager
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
import common.BusEvent
import utils.ToastUtils
import kotlinx.android.synthetic.main.light_activity_puslish_whisper.*
import org.greenrobot.eventbus.EventBus
import com.gyf.immersionbar.ImmersionBar

/**
 * <p>
 * 发布耳语Activity
 */
class PublishWhisperActivity : BaseActivity(), View.OnClickListener {

    /**
     * Passed to startActivityForResult and compared again in onActivityResult, so results from any
     * other launch are ignored.
     */
    private val pickImageRequestCode = 101

    // 选择的图片
    private var imagePath: String? = null

    /**
     * 初始化view和一些事件
     */
    override fun initView() {
        // ImmersionBar settings are chained on a freshly reset instance and are applied only by
        // init(), so init() has to stay last.
        immersionBar = ImmersionBar.with(this)
        immersionBar!!.reset()
        immersionBar!!.transparentStatusBar()
        immersionBar!!.navigationBarColor(R.color.white)
        immersionBar!!.statusBarDarkFont(false)
        immersionBar!!.init()

        back.setOnClickListener(this)
        add_pic_rl.setOnClickListener(this)
        publish.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) { }

    // 设置layout布局
    override fun getLayoutId(): Int {
        return R.layout.light_activity_puslish_whisper
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            val selectedPaths = data!!.getStringArrayListExtra("select_result")
            if (selectedPaths != null && selectedPaths.size > 0) {
                // When several paths come back, only the last one is kept. For example, ["/a.jpg",
                // "/b.jpg"] gives "/b.jpg".
                val localPath = selectedPaths[selectedPaths.size - 1]
                // If the path is empty or the preview view is missing, imagePath keeps its earlier
                // value and nothing is shown.
                if (!TextUtils.isEmpty(localPath) && img_local != null) {
                    imagePath = localPath
                    UiHelpers.loadRounded(this, localPath, 10, img_local)
                    img_local?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == back) {
            finish()
        } else if (v == add_pic_rl) {
            val intent = Intent(this, ImageSelectorActivity::class.java)
            val optionsBundle =
                ImageSelectorActivity.v(false, true, false, 1, null)
            intent.putExtras(optionsBundle)
            startActivityForResult(intent, pickImageRequestCode)
        } else if (v == publish) {
            // isEmpty is true only for null or zero-length text, so text made only of spaces still
            // gets published.
            if (TextUtils.isEmpty(content.text)) {
                ToastUtils.show(this, "内容不能为空哦！", Toast.LENGTH_SHORT)
                return
            }
            ToastUtils.show(this, "发布完成", Toast.LENGTH_SHORT)
            // This object is posted with code 1001. WhisperActivity.onEvent acts only on that code
            // and casts obj to WhisperBean.Whisper, so the code and the object type must stay in
            // step with it.
            val whisper = WhisperBean.Whisper()
            whisper.contentText = (content.text.toString())
            // The time label and both counters are fixed display strings, not values worked out
            // here.
            whisper.upLoadTime = ("1分钟前更新")
            whisper.userName =
                AccountManager.getInstance().getNickname()
            whisper.userIconUrl = AccountManager.getInstance().image
            whisper.commentNum = ("0")
            whisper.praiseNum = ("0")
            // 如果选择了照片，则设置照片
            if (!TextUtils.isEmpty(imagePath)) {
                whisper.contentPic = (imagePath.toString())
            }

            // 发送publish事件
            EventBus.getDefault().post(BusEvent(1001, "", whisper))

            finish()
        }
    }
}
