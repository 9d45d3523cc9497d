/*
 * One fragment class serves every wizard step: it reads its step from the arguments the pager
 * adapter sets, and it keeps gathered values on that shared adapter so they outlive any one page.
 * Steps 0 and 1 run pick, then upload, then uploaded, then next. Step 2 starts the camera screen
 * for each side and waits for its bus event. Step 3 posts everything in one signed form.
 */
package idauth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import api.SignedForm
import app.net.UserApi
import app.network.RetrofitClient
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.momovvlove.mm.R
import com.zentanex.social.activity.IdAuthActivity
import com.zentanex.social.activity.IdAuthCameraActivity
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.bean.NormalBean
import com.zentanex.social.view.ChuanBean
import common.BusEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picture.PictureImageEngine
import requests.ApiResultCallback
import utils.ToastUtils

/**
 * A page of the ID-auth wizard, by its step: 0 picks and uploads the cover picture, 1 the video,
 * 2 takes the ID card's front (left) and back (right) with IdAuthCameraActivity, 3 sends them all
 * to settle in (api/anchor/settlein). A finished step moves the pager on to the next.
 */
class IdAuthPage : Fragment() {
    /**
     * Read on each use; getItem sets this argument on every page it creates.
     */
    private val step get() = requireArguments().getInt("step")
    /**
     * Casts the host to IdAuthActivity and its pager's adapter to IdAuthPagerAdapter; all steps
     * share state through this adapter.
     */
    private val wizard get() = (requireActivity() as IdAuthActivity).viewPager.adapter as IdAuthPagerAdapter
    private lateinit var state: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_id_auth, container, false)
        state = view.findViewById(R.id.page_state)
        // The hint and action arrays are indexed by step, so each needs one entry for each of the
        // four pages.
        view.findViewById<TextView>(R.id.page_hint).text = resources.getStringArray(R.array.id_auth_hints)[step]
        val action = view.findViewById<TextView>(R.id.page_action)
        action.text = resources.getStringArray(R.array.id_auth_actions)[step]
        // Steps 0 and 1 share pick, which asks for an image or a video by step; step 3 falls to
        // else and settles in.
        when (step) {
            0, 1 -> action.setOnClickListener { pick() }
            2 -> {
                action.setOnClickListener { takePicture(true) }
                view.findViewById<View>(R.id.page_action_right).apply { visibility = View.VISIBLE }.setOnClickListener { takePicture(false) }
                // Registering here and unregistering in onDestroyView ties the bus to the view's
                // life, so event 2010 arrives only while the ID-card views exist.
                EventBus.getDefault().register(this)
            }
            else -> action.setOnClickListener { settleIn() }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same condition as the registration, so only the step-2 page unregisters.
        if (step == 2) EventBus.getDefault().unregister(this)
    }

    /** One picture (cover) or video from the gallery, uploaded. */
    private fun pick() {
        PictureSelector.create(this).openGallery(if (step == 0) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
            .imageEngine(PictureImageEngine.getInstance()).maxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // An empty selection uploads nothing.
                    val media = result.firstOrNull() ?: return
                    // Uses realPath when the selector gives one, and path otherwise.
                    upload(media.realPath ?: media.path)
                }

                override fun onCancel() {}
            })
    }

    private fun upload(path: String) {
        UserApi.uploadFile(path, object : ApiResultCallback {
            override fun onSuccessRequest(bean: BaseBean) {
                // Views are touched through runOnUiThread; a page whose activity is gone drops the
                // reply. The reply is cast to ChuanBean, whose data is the uploaded URL.
                activity?.runOnUiThread { uploaded((bean as ChuanBean).data) }
            }

            override fun onErrorRequest(message: String?) {
                activity?.runOnUiThread { ToastUtils.show(activity, message ?: "上传失败", Toast.LENGTH_SHORT) }
            }
        })
    }

    private fun uploaded(url: String) {
        if (step == 0) {
            wizard.cover = url
            Glide.with(this).load(url).into(requireView().findViewById(R.id.page_left))
            state.text = "封面已上传"
        } else {
            wizard.video = url
            state.text = "视频已上传"
        }
        next()
    }

    /** Straight to the next page; IdAuthPageChangeListener moves the tab. */
    private fun next() {
        // No smooth scroll. Only steps 0 to 2 call next, so the target is at most page 3, the last
        // page.
        wizard.pager.setCurrentItem(step + 1, false)
    }

    private fun takePicture(left: Boolean) {
        startActivity(Intent(requireContext(), IdAuthCameraActivity::class.java).putExtra("left", left))
    }

    /** A side of the ID card taken by IdAuthCameraActivity (TakePictureClickListener): its path, and whether it is the left one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: BusEvent) {
        // Other bus codes are ignored; for 2010, obj carries the side and data carries the picture
        // path.
        if (event.code != 2010) return
        val left = event.obj as Boolean
        if (left) wizard.idCardFront = event.data else wizard.idCardBack = event.data
        Glide.with(this).load(event.data).into(requireView().findViewById<ImageView>(if (left) R.id.page_left else R.id.page_right))
        // Example: if the front is taken first, idCardBack is still null, so the text is 正面已拍摄;
        // once both are set it reads 正反面已拍摄 and the pager moves on.
        state.text = if (wizard.idCardFront == null) "反面已拍摄" else if (wizard.idCardBack == null) "正面已拍摄" else "正反面已拍摄"
        if (wizard.idCardFront != null && wizard.idCardBack != null) next()
    }

    /** Sends what the steps gathered; the backend keeps it under review and the verification centre shows it. */
    private fun settleIn() {
        // Reads the adapter once, so all four values come from the same object.
        val wizard = wizard
        // Any value a step never filled is sent as an empty string.
        RetrofitClient.getInstance().apiService.settleIn(SignedForm.of("cover" to wizard.cover.orEmpty(), "video" to wizard.video.orEmpty(),
            "idcard_front" to wizard.idCardFront.orEmpty(), "idcard_back" to wizard.idCardBack.orEmpty()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                val bean = Gson().fromJson(body.string(), NormalBean::class.java)
                ToastUtils.show(activity, bean.msg, Toast.LENGTH_SHORT)
                // On code 1, event 2008 tells listeners that settle-in was sent, and the wizard
                // closes; other codes only show the message.
                if (bean.code == 1) {
                    EventBus.getDefault().post(BusEvent(2008, null, Any()))
                    requireActivity().finish()
                }
            }, { e -> ToastUtils.show(activity, e.message ?: "提交失败", Toast.LENGTH_SHORT) })
    }
}
