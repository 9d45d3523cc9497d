/*
 * Reacts to LiveData changes for three screens, with the kind fixed at construction choosing the
 * behaviour. Kind 0 copies the view model's photo list into the edit-profile photo adapter and
 * ends the loading state, kind 1 opens a user profile built from a followed user, and any other
 * kind closes the feedback screen without looking at the value.
 */
package app.profile.edit;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.fentenex.iris.common.api.data.Shell;
import com.fentenex.iris.common.components.BaseActivity;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.video.follow.YemiFollowListActivity;
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity;
import com.zentanex.social.video.main.user.UserProfileActivity;
import com.zentanex.social.video.persistence.YemiUser;

import app.social.ui.PhotoAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One observer class serves three screens. kind selects the cast of target and the value, so a kind
 * paired with the wrong activity throws ClassCastException.
 */
public final class ProfileObserver implements Observer {
  public final int kind;

  public final Object target;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        EditProfileActivity ctx = (EditProfileActivity) target;
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        PhotoAdapter adapter = ctx.adapter;
        ArrayList<String> photos = ctx.getViewModel().photos;
        // The emitted value is ignored here; clearing before adding makes the adapter list a copy
        // of the view model's list rather than an extension of it, and the redraw and loading
        // change happen only once it is filled.
        adapter.photos.clear();
        adapter.photos.addAll(photos);
        adapter.notifyDataSetChanged();
        ctx.onLoadingStateChanged(false);
        return;
      case 1:
        YemiFollowListActivity activity = (YemiFollowListActivity) target;
        YemiUser user = (YemiUser) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Objects.requireNonNull(user);
        // userid fills both of the first two fields, male equal to 1 picks the first of two fixed
        // labels and anything else the second, age becomes its decimal text, and fields the user
        // object has no value for are empty strings.
        Shell shell = new Shell(
          user.userid,
          user.userid,
          user.yxId,
          user.name,
          user.avatar,
          user.male == 1 ? "男" : "女",
          String.valueOf(user.age),
          "",
          "",
          "",
          "",
          user.hobby,
          user.signature,
          "",
          ""
        );
        Intent intent = new Intent(
          activity,
          UserProfileActivity.class
        );
        intent.putExtra("SHELL", (Parcelable) shell);
        activity.startActivity(intent);
        return;
      default:
        FeedbackActivity feedbackActivity = (FeedbackActivity) target;
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        feedbackActivity.finish();
    }
  }

  public ProfileObserver(BaseActivity owner, int kind) {
    this.kind = kind;
    target = owner;
  }
}
