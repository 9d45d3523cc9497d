/*
 * Drives a home screen where the user picks up random lights left by others and puts up lights of
 * their own. onViewCreated sends clicks on the four light images, the add button and the match and
 * message rows to onClick. It then requests a signed user list on an IO thread and hands the
 * result, on the main thread, to ShellResponseCallback along with this fragment. Picking a light
 * opens a dialog filled from a random entry of the public shellBean, and putting one up opens an
 * input dialog whose text goes out through HandlerUtil. Both dialogs use up in-memory counters,
 * and the image picker returns its result through onActivityResult into the view held in
 * localImageView.
 */
package app.light

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.util.AppUtils
import app.dialog.ReportBlockClickListener
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.observer.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import common.AppContextHolder
import picture.PictureImageEngine
import utils.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.MatchActivity
import com.zentanex.social.light.activity.WhisperActivity
import com.zentanex.social.light.bean.ShellBean
import java.util.Locale
import common.UiHelpers

class LightHomeFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and returned as the fragment's view.
     */
    private var rootView: View? = null
    /**
     * Read by onClick for picked lights and for the match target. While it is null, a picked light
     * opens with empty fields and the match intent carries a null user_id.
     */
    var shellBean: ShellBean? = null
    /**
     * The gallery launch and onActivityResult share this code. The permission request passes the
     * same value, 101, as a literal.
     */
    private val pickImageRequestCode = 101
    /**
     * Holds the preview view of the most recently opened put-up dialog. Opening another dialog
     * redirects later picker results to the new one.
     */
    private var localImageView: ImageView? = null
    /**
     * Remaining put-up count. It starts at 5 for each new fragment instance and drops by one each
     * time the dialog is shown.
     */
    private var lightUpTimes = 5
    /**
     * Remaining pick-up count. It starts at 10 for each new fragment instance and drops by one
     * each time the pick dialog is shown.
     */
    private var pickLightTimes = 10


    /**
     * Dismisses the given report dialog, then shows a report-success toast. A null dialog skips
     * the dismiss.
     */
    fun showReportSuccess(dialog: Dialog?, context: Context?) {
        dialog?.dismiss()
        ToastUtils.show(context, "举报成功", Toast.LENGTH_SHORT)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the gallery request code is handled. Cancelled picks and
        // other codes leave the preview unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == pickImageRequestCode) {
            val selectedMedia = PictureSelector.obtainMultipleResult(data)
            if (selectedMedia != null && selectedMedia.size > 0) {
                // Takes the last entry of the list. With three results, for example, this is index
                // 2.
                val localMedia = selectedMedia[selectedMedia.size - 1]
                // Copied to a local val so that the null check below smart-casts it for the calls
                // that follow.
                val imageView = localImageView
                if (TextUtils.isEmpty(localMedia.path) || imageView == null) {
                    return
                }
                // Loads the picked media with a corner value of 10, then makes the preview
                // visible.
                UiHelpers.loadRounded(activity, localMedia, 10, imageView)
                imageView.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when {
            // Views are matched by identity against lookups in the fragment's current view. Any of
            // the four light images leads to the same pick flow.
            view == getView()?.findViewById<View>(R.id.light1)
                    || view == getView()?.findViewById<View>(R.id.light2)
                    || view == getView()?.findViewById<View>(R.id.light3)
                    || view == getView()?.findViewById<View>(R.id.light4) -> {
                val bean = shellBean
                val data = bean?.getData()

                // Picks a uniformly random index, so a list of size 4 gives an index in 0..3. A
                // missing bean or an empty list yields null, and the dialog then shows empty
                // fields.
                val shell = if (bean == null || data.isNullOrEmpty()) {
                    null
                } else data[(0 until shellBean?.getData()?.size!!).random()]

                // The shell is already chosen at this point, but a used-up count only toasts and
                // returns, so no dialog opens.
                if (pickLightTimes <= 0) {
                    ToastUtils.show(context, "您的捡灯次数已用完！", Toast.LENGTH_SHORT)
                    return
                }
                val context = context
                val dialog = context?.let { Dialog(it) }
                val layoutInflater: LayoutInflater = LayoutInflater.from(context)
                val dialogView: View =
                    layoutInflater.inflate(R.layout.light_dialog_pick_light, null, false)
                dialog?.setContentView(dialogView)
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)

                val ivUserIcon: ImageView? = dialogView.findViewById(R.id.user_pic)
                val tvUserName: TextView? = dialogView.findViewById(R.id.user_name)
                val tvUserCity: TextView? = dialogView.findViewById(R.id.user_location)
                val tvLightDynamic: TextView? = dialogView.findViewById(R.id.content)

                // The reply, release and report buttons share this dialog and the chosen shell.
                // Release only dismisses, while report hands this fragment and the value 1 to
                // ReportBlockClickListener.
                dialogView.findViewById<View>(R.id.reply)
                    .setOnClickListener(ChatClickListener(dialog, context, shell))
                dialogView.findViewById<View>(R.id.release).setOnClickListener { dialog?.dismiss() }
                dialogView.findViewById<View>(R.id.user_report_icon)
                    .setOnClickListener(ReportBlockClickListener(this, context, shell, 1))

                // The avatar loads with a corner value of 15. The remaining fields take the
                // shell's name, city and autograph.
                UiHelpers.loadRounded(context, shell?.touxiang, 15, ivUserIcon)
                tvUserName?.text = shell?.name
                tvUserCity?.text = shell?.city
                tvLightDynamic?.text = shell?.autograph

                // The window becomes full width, content height and centred, with MyDialogStyle
                // animations. The attributes are assigned back so that the window applies them.
                val window = dialog!!.window
                val layoutParams = window!!.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.CENTER)
                window.attributes = layoutParams
                // The window itself is transparent, so only the layout's own background is visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.MyDialogStyle)
                dialog.show()
                // The count drops when the dialog is shown, whether or not the user replies. The
                // label is rewritten from the new value, so after the first pick it shows 9.
                pickLightTimes--
                getView()?.findViewById<TextView>(R.id.remain_pick_light_times)!!.text =
                    "剩余捡灯：${pickLightTimes}次"
            }

            // This matches only the fragment's own add_light view. The dialog's button with the
            // same id has its own listener below, so the two do not collide.
            view == getView()?.findViewById<View>(R.id.add_light) -> {
                if (lightUpTimes <= 0) {
                    ToastUtils.show(context, "您的放灯次数已用完！", Toast.LENGTH_SHORT)
                    return
                }
                val context = context
                val dialog = context?.let { Dialog(it) }
                val layoutInflater: LayoutInflater = LayoutInflater.from(context)
                val dialogView: View =
                    layoutInflater.inflate(R.layout.light_dialog_light_up, null, false)
                dialog?.setContentView(dialogView)
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
                // Input field for the light's text. Its value is read only when the dialog's add
                // button is tapped.
                val editText: EditText? = dialogView.findViewById(R.id.content)
                dialogView.findViewById<View>(R.id.add_pic_rl)
                    .setOnClickListener { openPicLibrary() }
                dialogView.findViewById<View>(R.id.add_light)
                    .setOnClickListener {
                        val text = editText?.text?.toString()
                        // Null or empty text shows a toast and keeps the dialog open. Any
                        // non-empty text, even spaces only, is sent.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(context, "请输入灯内容！", Toast.LENGTH_SHORT)
                            return@setOnClickListener
                        }
                        // Only the text travels in the message: PUT_LIGHT goes in arg1 and the
                        // string in obj. The user sees a success toast and the dialog closes right
                        // after sending.
                        val message = Message.obtain()
                        message.arg1 = HandlerUtil.PUT_LIGHT
                        message.obj = text
                        HandlerUtil.sendMessage(message)
                        ToastUtils.show(context, "放灯成功！", Toast.LENGTH_SHORT)
                        dialog?.dismiss()
                    }
                // Stored so that a gallery pick started from this dialog shows its preview here.
                localImageView = dialogView.findViewById(R.id.img_local)

                val window = dialog!!.window
                val layoutParams = window!!.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.CENTER)
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.MyDialogStyle)
                dialog.show()
                // Counted when the dialog is shown, not when text is sent. A dialog closed without
                // sending still uses one of the five.
                lightUpTimes--
                getView()?.findViewById<TextView>(R.id.remain_light_up_times)!!.text =
                    "剩余放灯：${lightUpTimes}次"
            }

            // Passes a random entry's shejiao_id as user_id. An empty list (randomOrNull) or a
            // missing bean gives null.
            view == getView()?.findViewById<View>(R.id.match_rl) -> {
                val intent = Intent(context, MatchActivity::class.java)
                intent.putExtra(
                    "user_id",
                    shellBean?.getData()?.randomOrNull()?.shejiao_id
                )
                startActivity(intent)
            }

            // Opens WhisperActivity with no extras.
            view == getView()?.findViewById<View>(R.id.msg_rl) -> {
                startActivity(Intent(context, WhisperActivity::class.java))
            }
        }
    }

    /**
     * On M and above, the gallery opens only when both storage permissions are already granted;
     * otherwise the method asks for both and returns without opening. This class has no
     * permission-result handler, so the picker opens on a later tap. Below M, the gallery opens
     * directly.
     */
    private fun openPicLibrary() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val readPermission: Int = ContextCompat.checkSelfPermission(
                AppContextHolder.context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writePermission: Int = ContextCompat.checkSelfPermission(
                AppContextHolder.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (readPermission != PackageManager.PERMISSION_GRANTED
                || writePermission != PackageManager.PERMISSION_GRANTED
            ) {
                // 请求权限
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    101
                )
            } else {
                // Single image, three per row, cropping on, 100dp thumbnails. The result comes
                // back in onActivityResult under pickImageRequestCode.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .enableCrop(true)
                    .imageEngine(PictureImageEngine.getInstance())
                    .forResult(pickImageRequestCode)
            }
        } else {
            // Uses the same picker setup as the granted branch: one image, three per row, cropping
            // on, with the result under pickImageRequestCode.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .enableCrop(true)
                .imageEngine(PictureImageEngine.getInstance())
                .forResult(pickImageRequestCode)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.light_fragment_home, container, false)
        // The listener returns the insets untouched, so the root view does not act on them itself.
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { _, insets -> insets }
        return rootView
    }

    /**
     * The Disposable returned by subscribe is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! requires the layout to contain these ids once the view exists.
        getView()?.findViewById<TextView>(R.id.add_light)!!.setOnClickListener(this)
        getView()?.findViewById<ImageView>(R.id.light1)!!.setOnClickListener(this)
        getView()?.findViewById<ImageView>(R.id.light2)!!.setOnClickListener(this)
        getView()?.findViewById<ImageView>(R.id.light3)!!.setOnClickListener(this)
        getView()?.findViewById<ImageView>(R.id.light4)!!.setOnClickListener(this)

        getView()?.findViewById<RelativeLayout>(R.id.match_rl)!!.setOnClickListener(this)
        getView()?.findViewById<RelativeLayout>(R.id.msg_rl)!!.setOnClickListener(this)

        // sig is the uppercased MD5 of a fixed prefix plus channel, user id and version.
        val shellCallback = ShellResponseCallback(this)
        // The same user id feeds both the signature and the user_id field.
        val userId = AccountManager.getInstance().getUserId()
        val sign = AppUtils.md5("SIGN_SALT" +
                ApiConstants.channel +
                userId +
                ApiConstants.baseUrl).uppercase(Locale.getDefault())
        // The version field carries ApiConstants.baseUrl, which is the same value hashed last into
        // sig.
        val options = hashMapOf(
            "channel" to ApiConstants.channel,
            "user_id" to userId,
            "sig" to sign,
            "version" to ApiConstants.baseUrl
        )
        // The request runs on the IO scheduler. ResponseObserver passes the outcome to
        // ShellResponseCallback on the main thread.
        RetrofitClient
            .getInstance()
            .getApiService()
            .getUserList(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(shellCallback))
    }
}
