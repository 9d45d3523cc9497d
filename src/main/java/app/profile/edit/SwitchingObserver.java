/*
 * Routes LiveData changes to four kinds of owner: kind 0 closes the edit-profile screen, kind 1
 * passes a Boolean status to the voice editor, kind 2 marks the agreement as accepted in the
 * parent view model, and any other kind opens the profile of the emitted Shell.
 */
package app.profile.edit;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import agreement.UserAgreementFragment;
import agreementstate.AgreementViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.fentenex.iris.common.api.data.Shell;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity;
import com.zentanex.social.video.main.square.list.InterestListActivity;
import com.zentanex.social.video.main.user.UserProfileActivity;

/**
 * Shared observer: kind picks how target and the value are cast. A mismatched pair throws
 * ClassCastException.
 */
public final class SwitchingObserver implements Observer {
  public final int kind;

  public final Object target;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0: {
        EditProfileActivity ctx = (EditProfileActivity) target;
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        ctx.finish();
        return;
      }
      case 1: {
        EditVoiceActivity ctx = (EditVoiceActivity) target;
        Boolean status = (Boolean) value;
        // The Boolean is passed on without a check, so a null value reaches onStatusChanged as
        // null.
        ctx.onStatusChanged(status);
        return;
      }
      case 2: {
        UserAgreementFragment fragment = (UserAgreementFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AgreementViewModel vm = fragment.parentViewModel;
        // parentViewModel must be assigned before this fires; if it is still null, the access
        // fails with an uninitialized-property exception rather than a NullPointerException.
        if (vm == null) {
          Intrinsics.throwUninitializedPropertyAccessException("parentViewModel");
          throw null;
        }
        vm.accepted.setValue(true);
        return;
      }
      default: {
        InterestListActivity activity = (InterestListActivity) target;
        Shell shell = (Shell) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null Shell fails here, before any Intent is built.
        Intrinsics.checkNotNullExpressionValue(shell, "it");
        Intent intent = new Intent(
          activity,
          UserProfileActivity.class
        );
        intent.putExtra("SHELL", (Parcelable) shell);
        activity.startActivity(intent);
      }
    }
  }

  public SwitchingObserver(Object owner, int kind) {
    this.kind = kind;
    target = owner;
  }
}
