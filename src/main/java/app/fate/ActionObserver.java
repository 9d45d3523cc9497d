/*
 * Turns observed values into screen actions for three different owners, chosen by the type fixed
 * at construction. The target is stored as a plain Object, and onChanged casts both it and the
 * incoming value according to that type, so a mismatched pair fails with ClassCastException at the
 * cast. Case 0 turns a banner's numeric jump code into navigation from a FateFragment. Case 1
 * forwards a loading flag to a LoginActivity. The default case ignores the value and opens an
 * image picker from a ReportActivity.
 */
package app.fate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fentenex.iris.common.components.BaseActivity;
import com.fentenex.iris.common.components.browser.BrowserActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.zentanex.social.activity.PiaoActivity;
import com.zentanex.social.activity.vip.VipActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.bean.BannerDto;
import com.zentanex.social.components.main.MainActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.video.main.me.settings.report.ReportActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on type: 0 handles a FateFragment banner, 1 a LoginActivity loading state, and
 * anything else a ReportActivity. The target's class must match the type.
 */
public final class ActionObserver implements Observer {

    /**
     * Selects the branch taken in onChanged; it is set once in the constructor and never changes
     * afterwards.
     */
    public final int type;

    /**
     * Held as Object so one class can serve all three owners; each branch of onChanged casts it to
     * the class that branch expects.
     */
    public final Object target;

    public ActionObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                FateFragment fateFragment = (FateFragment) this.target;
                BannerDto bannerDto = (BannerDto) value;
                Intrinsics.checkNotNullParameter(fateFragment, "this$0");
                String jump = bannerDto.getJump();
                Intrinsics.checkNotNullExpressionValue(jump, "data.jump");
                // the banner's jump code picks the destination
                int jumpCode = Integer.parseInt(jump);
                // The nested checks map 1 to the browser, 2 to MymoneyActivity, 3 to VipActivity,
                // 4 to PiaoActivity and 5 to the fourth main tab; any other code, such as 7, falls
                // through and does nothing.
                if (jumpCode != 1) {
                    if (jumpCode != 2) {
                        if (jumpCode != 3) {
                            if (jumpCode != 4) {
                                if (jumpCode == 5) {
                                    FragmentActivity activity = fateFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    // Tab switching happens only when the hosting activity is
                                    // MainActivity; in any other host, code 5 is a no-op.
                                    if (activity instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) activity;
                                        // Index 3 is the fourth page; the pager and the tab bar
                                        // are both set so they stay in step, and false skips the
                                        // page-scroll animation.
                                        mainActivity.viewPager.setCurrentItem(3, false);
                                        mainActivity.tabBar.setCurrentTab(3);
                                    }
                                }
                            } else {
                                fateFragment.startActivity(new Intent(fateFragment.requireContext(), PiaoActivity.class));
                            }
                        } else {
                            fateFragment.startActivity(new Intent(fateFragment.requireContext(), VipActivity.class));
                        }
                    } else {
                        fateFragment.startActivity(new Intent(fateFragment.requireContext(), MymoneyActivity.class));
                    }
                } else if (!TextUtils.isEmpty(bannerDto.getUrl())) {
                    Context context = fateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String url = bannerDto.getUrl();
                    Intrinsics.checkNotNullExpressionValue(url, "data.url");
                    BrowserActivity.Launcher.start(context, url, "");
                }
                return;
            case 1:
                BaseActivity loginActivity = (LoginActivity) this.target;
                // If a null is posted, checkNotNullExpressionValue throws before
                // onLoadingStateChanged is reached.
                Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                loginActivity.onLoadingStateChanged(loading);
                return;
            // Any type other than 0 or 1 lands here, so such an instance must be built with a
            // ReportActivity target; the observed value is not read.
            default:
                ReportActivity reportActivity = (ReportActivity) this.target;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                // Lets the user pick at most three images, compressed. The result comes back under
                // PictureConfig.CHOOSE_REQUEST, which the activity's result handling must use.
                PictureSelector.create(reportActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                return;
        }
    }
}
