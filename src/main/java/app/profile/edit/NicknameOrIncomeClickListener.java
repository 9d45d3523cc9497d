/*
 * Handles two taps of the profile editor, chosen by mode: 0 opens CommonEditActivity through the
 * activity's nicknameLauncher to edit the nickname, and any other mode offers the income choices
 * in the options picker.
 */
package app.profile.edit;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.CommonEditActivity;

import java.util.ArrayList;
import java.util.Map;

public final class NicknameOrIncomeClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public NicknameOrIncomeClickListener(EditProfileActivity owner, int kind) {
    mode = kind;
    activity = owner;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity ctx;
    switch (mode) {
      case 0:
        ctx = activity;
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        ActivityResultLauncher<Intent> launcher =
          ctx.nicknameLauncher;
        // A nickname that is not yet set is sent as an empty string, so the editor always gets
        // text.
        String nickname = ctx.getViewModel().nickname.get();
        // The editor gets its title under NAME, the current text under CONTENT, a MIN of 1 and a
        // max_length of 10.
        Intent i = new Intent(
          ctx,
          CommonEditActivity.class
        ).putExtra(
          "NAME",
          "昵称"
        ).putExtra(
          "CONTENT",
          nickname == null ? "" : nickname
        ).putExtra(
          "MIN",
          1
        ).putExtra("max_length", 10);
        launcher.launch(i, null);
        return;
      default:
        ctx = activity;
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        // The same filtered map supplies the listed values and also goes to
        // IncomeSelectedCallback, so both use one set of entries.
        Map<Integer, String> options = ctx.copyWithoutZeroKey(
          OptionDictionaries.incomeOptions);
        ctx.showOptionsPicker(new ArrayList<>(options.values()), 0, new IncomeSelectedCallback(
          ctx,
          options
        ));
    }
  }

}
