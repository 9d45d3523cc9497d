package app.callback;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.login.LogoutHelper;
import com.zentanex.social.components.main.me.visitor.VisitorListActivity;
import com.zentanex.social.components.statistics.StreamerStatisticsActivity;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.video.main.MainActivity;

import app.model.ProfileUpdateRequest;
import app.profile.SetupProfileJob;
import app.profile.UserProfileViewModel;

import app.util.AppUtils2;

import pm.l_2;

import xm.i_2;
import xm.m_2;

import ym.f_2;
import ym.l0_2;

// One observer class shared by several screens: type selects the branch, target is the owner it acts on.
public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VisitorListActivity visitorListActivity = (VisitorListActivity) this.target;
                VisitorItem visitorItem = (VisitorItem) obj;
                String valueOf = String.valueOf(visitorItem.visitor.getUser_id());
                Intent intent = new Intent(visitorListActivity, UserProfileActivity.class);
                // The user id is passed as a string under the extra key "ID".
                intent.putExtra("ID", valueOf);
                visitorListActivity.startActivity(intent);
                return;
            case 1:
                ((StreamerStatisticsActivity) this.target).onStateChanged((Boolean) obj);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                // Logout runs before the login screen starts. finish() then closes this screen, so
                // Back does not return to it.
                LogoutHelper.logout();
                mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 0);
                mainActivity.finish();
                return;
            // Every unknown type falls through to here, so a new branch has to take a free number
            // or it will be handled as a profile update.
            default:
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) this.target;
                ProfileUpdateRequest profileUpdateRequest = (ProfileUpdateRequest) obj;
                userProfileViewModel.isBlocked.d(!l_2.a(userProfileViewModel.shell.getId(), DemoCache.getUserId()));
                userProfileViewModel.name.d(userProfileViewModel.shell.getTouxiang());
                userProfileViewModel.age.d(userProfileViewModel.shell.getName());
                userProfileViewModel.isMale.d(l_2.a(userProfileViewModel.shell.getSex(), "男"));
                // A null request counts as follow state 0, so it shows as not followed. Only state
                // 1 shows as followed.
                userProfileViewModel.isFollowed.d((profileUpdateRequest == null ? 0 : profileUpdateRequest.followState) == 1);
                // For age 23 and constellation Leo this gives "23岁·Leo".
                userProfileViewModel.signature.d(userProfileViewModel.shell.getAge() + "岁·" + userProfileViewModel.shell.getConstellation());
                userProfileViewModel.hobby.d(!i_2.x(userProfileViewModel.shell.getAutograph()) ? userProfileViewModel.shell.getAutograph() : "未设置");
                userProfileViewModel.hobbyOptions.l(u6.a_2.q(userProfileViewModel.shell.getTouxiang()));
                userProfileViewModel.occupationOptions.l(m_2.Y(userProfileViewModel.shell.getHobby(), new String[]{"，"}, false, 0, 6));
                f_2.c(AppUtils2.newCoroutineScope(l0_2.c), null, null, new SetupProfileJob(userProfileViewModel, null), 3, null);
                return;
        }
    }

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public LiveDataObserver(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }
}
