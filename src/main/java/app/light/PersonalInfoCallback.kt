/*
 * Serves as the result handler that MineFragment passes to UserApi.fetchPersonalDetails on each
 * resume. Only the success path does any work.
 */
package app.light

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import requests.ApiResultCallback
import app.network.AccountManager
import common.DisplayUtils
import com.momovvlove.mm.R
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.bean.Presonalbean
import common.UiHelpers

/**
 * Fills MineFragment's profile header from a Presonalbean response and stores nickname, age,
 * avatar and gender as strings in AccountManager. Other bean types are ignored. A fragment whose
 * view is gone gets only the AccountManager part.
 */
class PersonalInfoCallback(val fragment: MineFragment) : ApiResultCallback {
    @SuppressLint("SetTextI18n")
    override fun onSuccessRequest(bean: BaseBean?) {
        if (bean is Presonalbean) {
            // The avatar corner is 36 dp converted to pixels, unlike the raw corner numbers used
            // on the home screen.
            UiHelpers.loadRounded(
                fragment.getContext(),
                bean.getData().getAvatar(),
                DisplayUtils.dpToPxInt(36),
                fragment.getView()?.findViewById<ImageView>(R.id.user_icon)
            )
            fragment.getView()?.findViewById<TextView>(R.id.user_name)
                ?.setText(bean.getData().getNickname())
            val age = bean.getData().getAge()
            // Age is shown with a years suffix, so 25 becomes "25岁". It is stored below as its
            // string form.
            fragment.getView()?.findViewById<TextView>(R.id.user_age)?.text = "${age}岁"
            // A null or empty city falls back to an unknown label. Industry, height and weight are
            // always set to unknown labels, since no response field is read for them.
            if (TextUtils.isEmpty(bean.getData().getCity())) {
                fragment.getView()?.findViewById<TextView>(R.id.user_city)?.text = "城市：未知"
            } else {
                fragment.getView()?.findViewById<TextView>(R.id.user_city)
                    ?.setText(bean.getData().getCity())
            }
            fragment.getView()?.findViewById<TextView>(R.id.user_industry)?.text =
                "职业：未知"
            fragment.getView()?.findViewById<TextView>(R.id.user_height)?.text =
                "身高：未知"
            fragment.getView()?.findViewById<TextView>(R.id.user_weight)?.text =
                "体重：未知"
            // A null or empty bio shows a fixed placeholder signature instead.
            if (TextUtils.isEmpty(bean.getData().getBio())) {
                fragment.getView()?.findViewById<TextView>(R.id.signature)?.text =
                    "这个家伙很懒，暂时没有个性签名！"
            } else {
                fragment.getView()?.findViewById<TextView>(R.id.signature)
                    ?.setText(bean.getData().getBio())
            }
            AccountManager.getInstance().setNickname(bean.getData().getNickname())
            AccountManager.getInstance().setAge(age.toString())
            AccountManager.getInstance().setAvatar(bean.getData().getAvatar())
            AccountManager.getInstance().setGender(bean.getData().getGender().toString())
            // The birthday goes straight into the "birthday" preference that MineFragment reads
            // for the edit screen. A null birthday is stored as an empty string, and apply writes
            // asynchronously.
            AccountManager.getInstance().preferences.edit().putString("birthday", bean.getData().getBirthday().orEmpty()).apply()
        }
    }

    /**
     * Both error overloads do nothing, so a failed fetch leaves the header and the cached values
     * as they were.
     */
    override fun onErrorRequest(message: String?) {}

    override fun onErrorRequest(code: Int, message: String?) {}
}
