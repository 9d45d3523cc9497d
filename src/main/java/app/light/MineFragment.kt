/*
 * Builds the personal page. onViewCreated sends clicks on settings, edit, follow, fans and
 * looked-at-me to onClick, styles the tab bar and fills a two-page pager with a photo-wall
 * placeholder and MyDynamicFragment. Each onResume fetches the user's details again, and
 * PersonalInfoCallback writes them into this fragment's header views and into AccountManager. The
 * edit screen is fed from AccountManager and its preferences, which hold values that callback
 * stores, such as the birthday.
 */
package app.light

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat
import app.network.AccountManager
import app.net.UserApi
import app.social.ui.TabFragmentAdapter
import common.AppContextHolder
import common.DisplayUtils
import androidx.core.view.ViewCompat
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.LightEmptyActivity
import com.zentanex.social.light.activity.LightFollowActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.utils.ModifyTabLayout

class MineFragment : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    /**
     * Parallel lists: index 0 pairs the photo wall with its title, and index 1 pairs the dynamic
     * feed with its title. Both are rebuilt on each onViewCreated.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var titles: ArrayList<String>? = null
    override fun onClick(view: View?) {
        when {
            // Follow and fans open the list of LightFollowActivity; looked-at-me opens
            // LightEmptyActivity with its own title and empty-state text.
            view == getView()?.findViewById<View>(R.id.follow_ll) -> {
                startActivity(Intent(getContext(), LightFollowActivity::class.java))
            }

            view == getView()?.findViewById<View>(R.id.fans_ll) -> {
                startActivity(Intent(getContext(), LightFollowActivity::class.java).putExtra("is_follow", false))
            }

            view == getView()?.findViewById<View>(R.id.look_me_ll) -> {
                LightEmptyActivity.start(getContext(), "看过我", "还没有人看过您")
            }

            view == getView()?.findViewById<View>(R.id.setting) -> {
                startActivity(Intent(getContext(), SettingActivity::class.java))
            }

            // Birthday and gender come from the preference keys "birthday" and "gender". If a key is
            // absent, the extra is an empty string.
            view == getView()?.findViewById<View>(R.id.edit_user_info) -> {
                val intent = Intent(getContext(), EditUserInfoActivity::class.java)
                // Name and icon come from the AccountManager getters. The receiving activity must
                // read the extra keys exactly as spelled here, including user_gander.
                intent.putExtra("user_name", AccountManager.getInstance().getUserName())
                intent.putExtra("user_icon", AccountManager.getInstance().getUserIcon())
                intent.putExtra("user_birthday", AccountManager.getInstance().preferences.getString("birthday", ""))
                intent.putExtra("user_gander", AccountManager.getInstance().preferences.getString("gender", ""))
                startActivity(intent)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.light_fragment_mine, container, false)
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { _, insets -> insets }
        return rootView
    }

    /**
     * Refetches on every resume, so returning from the edit screen shows the latest server data.
     * The callback holds this fragment.
     */
    override fun onResume() {
        super.onResume()
        UserApi.fetchPersonalDetails(AccountManager.getInstance().getUserId(), PersonalInfoCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.findViewById<ImageView>(R.id.setting)!!.setOnClickListener(this)
        getView()?.findViewById<TextView>(R.id.edit_user_info)!!.setOnClickListener(this)
        getView()?.findViewById<LinearLayout>(R.id.follow_ll)!!.setOnClickListener(this)
        getView()?.findViewById<LinearLayout>(R.id.fans_ll)!!.setOnClickListener(this)
        getView()?.findViewById<LinearLayout>(R.id.look_me_ll)!!.setOnClickListener(this)
        // The tab layout and the pager also get this listener, but onClick has no branch for them,
        // so their clicks do nothing here.
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setOnClickListener(this)
        // Sizes are converted from dp: a 40 dp bar with an 18 by 4 dp underline.
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setViewHeight(DisplayUtils.dpToPx(40f))
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setBottomLineWidth(DisplayUtils.dpToPx(18f))
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setBottomLineHeight(DisplayUtils.dpToPx(4f))
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setBottomLineHeightBgResId(R.drawable.light_tab_bar_bg)
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!
            .setmTextColorSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_14805E))
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!
            .setmTextColorUnSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_666666))
        getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)!!.setTextSize(16F)
        getView()?.findViewById<ViewPager>(R.id.viewpager)!!.setOnClickListener(this)
        fragments = ArrayList()
        titles = ArrayList()
        // The photo-wall page is an EmptyPageFragment whose message arrives through the "tips"
        // argument.
        val fragment = EmptyPageFragment()
        val bundle = Bundle()
        bundle.putString("tips", "您还没有照片墙")
        fragment.setArguments(bundle)
        fragments?.add(fragment)
        fragments?.add(MyDynamicFragment())
        titles?.add("照片墙")
        titles?.add("动态")
        // The pages are created through childFragmentManager, so they belong to this fragment
        // rather than to the activity.
        getView()?.findViewById<ViewPager>(R.id.viewpager)!!
            .setAdapter(TabFragmentAdapter(childFragmentManager, getContext(), fragments, titles))
        val modifyTabLayout: ModifyTabLayout? = getView()?.findViewById<ModifyTabLayout>(R.id.tab_layout)
        modifyTabLayout!!.setupWithViewPager(getView()?.findViewById<ViewPager>(R.id.viewpager))
    }
}
