/*
 * Reacts to LiveData emissions for four kinds of owner. Type 0 opens the profile of a tapped
 * visitor. Type 1 forwards a Boolean to a statistics screen. Type 2 logs out and returns to the
 * login screen. Any other type fills a profile view model's observable fields from its shell and
 * the emitted stored user, then starts a background setup job. The constructor fixes both type and
 * target, so the target must match the cast of its branch, or onChanged throws ClassCastException.
 */
package app.callback;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.login.LogoutHelper;
import com.zentanex.social.components.main.me.visitor.VisitorListActivity;
import com.zentanex.social.components.statistics.StreamerStatisticsActivity;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.components.main.MainActivity;

import com.zentanex.social.video.persistence.YemiUser;
import app.profile.SetupProfileJob;
import app.profile.UserProfileViewModel;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// One observer class shared by several screens: type selects the branch, target is the owner it acts on.
public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        // Any type other than 0, 1 or 2 falls through to the profile branch; it does not do
        // nothing.
        switch (this.type) {
            case 0:
                VisitorListActivity visitorListActivity = (VisitorListActivity) this.target;
                VisitorItem visitorItem = (VisitorItem) value;
                String userId = String.valueOf(visitorItem.visitor.getUser_id());
                Intent intent = new Intent(visitorListActivity, UserProfileActivity.class);
                intent.putExtra("ID", userId);
                visitorListActivity.startActivity(intent);
                return;
            case 1:
                ((StreamerStatisticsActivity) this.target).onStateChanged((Boolean) value);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                // Logout happens before the login screen starts, and finish drops the main screen
                // so that Back does not return to it.
                LogoutHelper.logout();
                mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 0);
                mainActivity.finish();
                return;
            default:
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) this.target;
                YemiUser storedUser = (YemiUser) value;
                // isBlocked is true whenever the shown profile's id differs from the logged-in
                // user id, and false on the user's own profile.
                userProfileViewModel.isBlocked.set(!Intrinsics.areEqual(userProfileViewModel.shell.getId(), DemoCache.getUserId()));
                userProfileViewModel.avatarUrl.set(userProfileViewModel.shell.getTouxiang());
                userProfileViewModel.nickname.set(userProfileViewModel.shell.getName());
                // Only an exact "男" sets isMale; any other value, including null, gives false.
                userProfileViewModel.isMale.set(Intrinsics.areEqual(userProfileViewModel.shell.getSex(), "男"));
                // A null stored user counts as follow 0, so only follow equal to 1 marks the
                // profile as followed.
                userProfileViewModel.isFollowed.set((storedUser == null ? 0 : storedUser.follow) == 1);
                // Example: age 23 and constellation Leo give "23岁·Leo".
                userProfileViewModel.ageAndConstellation.set(userProfileViewModel.shell.getAge() + "岁·" + userProfileViewModel.shell.getConstellation());
                // A blank or whitespace-only signature is replaced by "未设置".
                userProfileViewModel.signature.set(!StringsKt.isBlank(userProfileViewModel.shell.getAutograph()) ? userProfileViewModel.shell.getAutograph() : "未设置");
                userProfileViewModel.photos.setValue(CollectionsKt.listOf(userProfileViewModel.shell.getTouxiang()));
                // Splits on the full-width comma with no limit: "a，b" gives [a, b], and an empty
                // hobby string gives one empty entry.
                userProfileViewModel.hobbies.setValue(StringsKt.split(userProfileViewModel.shell.getHobby(), new String[]{"，"}, false, 0));
                // All field updates above finish on the calling thread before the setup job is
                // launched on the IO dispatcher.
                BuildersKt.launch(AppUtils.newCoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetupProfileJob(userProfileViewModel).invoke(continuation));
                return;
        }
    }

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
