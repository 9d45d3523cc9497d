package app.fate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fentenex.iris.common.components.BaseActivity;
import com.fentenex.iris.common.components.browser.BrowserActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zentanex.social.activity.PiaoActivity;
import com.zentanex.social.activity.vip.VipActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.bean.BannerDto;
import com.zentanex.social.components.main.MainActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.video.main.me.settings.report.ReportActivity;

import app.checks.NullChecks;

/**
 * Dispatches on type: 0 handles a FateFragment banner, 1 a LoginActivity account state, and
 * anything else a ReportActivity. The target's class must match the type.
 */
public final class ActionObserver implements Observer {

    public final int type;

    public final Object target;

    public ActionObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                FateFragment fateFragment = (FateFragment) obj2;
                BannerDto bannerDto = (BannerDto) obj;
                int i = FateFragment.DEFAULT_POSITION;
                NullChecks.checkNotNullParameter(fateFragment, "this$0");
                String jump = bannerDto.getJump();
                NullChecks.checkNotNullExpressionValue(jump, "data.jump");
                // the banner's jump code picks the destination
                int parseInt = Integer.parseInt(jump);
                if (parseInt != 1) {
                    if (parseInt != 2) {
                        if (parseInt != 3) {
                            if (parseInt != 4) {
                                if (parseInt == 5) {
                                    FragmentActivity requireActivity = fateFragment.requireActivity();
                                    NullChecks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                    // Code 5 works only when hosted in MainActivity. Elsewhere it
                                    // is a no-op.
                                    if (requireActivity instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) requireActivity;
                                        // The page changes without animation, and the tab is set
                                        // to the same index 3 so the two stay in sync.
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
                    Context requireContext = fateFragment.requireContext();
                    NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String url = bannerDto.getUrl();
                    NullChecks.checkNotNullExpressionValue(url, "data.url");
                    BrowserActivity.Launcher.start(requireContext, url, "");
                }
                return;
            case 1:
                BaseActivity loginActivity = (LoginActivity) obj2;
                Boolean bool = (Boolean) obj;
                int i2 = LoginActivity.defaultValue;
                NullChecks.checkNotNullParameter(loginActivity, "this$0");
                // The Boolean is checked before it is handed on, so a null value fails here.
                NullChecks.checkNotNullExpressionValue(bool, "it");
                loginActivity.onAccountStateChanged(bool);
                return;
            default:
                ReportActivity reportActivity = (ReportActivity) obj2;
                Boolean bool2 = (Boolean) obj;
                int i3 = ReportActivity.defaultValue;
                NullChecks.checkNotNullParameter(reportActivity, "this$0");
                // Lets the user pick at most three images, compressed. The result comes back under
                // request code 188, which the activity's result handling must use.
                PictureSelector.create(reportActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).compress(true).forResult(188);
                return;
        }
    }
}
