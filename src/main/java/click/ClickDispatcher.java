/*
 * Routes a click to one of fourteen screen actions. The constructor fixes a kind number and a
 * target object; onClick switches on the kind, casts the target to the type that branch expects,
 * and acts on it. Kinds 1 to 13 each have their own branch, and every other value falls to the
 * default, which opens the about screen from a settings activity. Most branches open another
 * activity or finish the current one. Kind 3 checks images and sends a signed request, and kind 10
 * builds and shows a date picker.
 */
package click;

import app.social.ui.AuthListAdapter;
import app.ui.callback.RealPersonCallback;
import logging.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import msg.ActivityMsgFragment;
import app.net.AuthRealPersonCallback;
import app.network.AccountManager;
import app.network.ApiConstants;
import app.network.RetrofitClient;
import picker.BirthdayPickedListener;
import popup.CallPopup;
import io.reactivex.schedulers.Schedulers;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.momovvlove.mm.R;
import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.uikit.business.session.activity.MsgSelectActivity;
import com.zentanex.social.activity.auth.AuthRealPersonActivity;
import com.zentanex.social.activity.invite.InviteActivity;
import com.zentanex.social.activity.invite.WithdrawalActivity;
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity;
import com.zentanex.social.activity.start.NewDetailsActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.components.profile.edit.CommonEditActivity;
import com.zentanex.social.light.activity.BlockActivity;
import com.zentanex.social.light.activity.EditUserInfoActivity;
import com.zentanex.social.light.activity.SettingActivity;
import com.zentanex.social.light.base.BaseTitleActivity;
import com.zentanex.social.video.main.chat.ActivityMsgActivity;
import com.zentanex.social.video.main.me.settings.SettingsActivity;
import com.zentanex.social.video.main.me.settings.about.AboutActivity;
import com.zentanex.social.utils.PickerDialog;

import java.util.LinkedHashMap;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; kind and target must match, or the cast in that branch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // Kinds 1 and 2 hand both the target and the clicked view to that class's static w
                // method.
                UserProfileActivity.w((UserProfileActivity) target, v);
                break;
            case 2:
                MsgSelectActivity.w((MsgSelectActivity) target, v);
                break;
            case 3: {
                AuthRealPersonActivity activity = (AuthRealPersonActivity) target;
                String avatar = activity.userIcon;
                // The tip appears only when both userIcon and personImage are null or empty. With
                // userIcon set, the request still goes ahead: userIcon "a.png" with personImage
                // null sends personimage as null.
                if (avatar == null || avatar.length() == 0) {
                    String personImage = activity.personImage;
                    if (personImage == null || personImage.length() == 0) {
                        ((TextView) activity.findViewById(R.id.tips)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.tips))
                                .setText("\u5934\u50cf\u6216\u8ba4\u8bc1\u5934\u50cf\u4e0d\u80fd\u4e3a\u7a7a");
                        // Returning here leaves onClick at once, so no request is built or sent.
                        return;
                    }
                }
                // personImage is read again because the earlier local exists only inside the
                // nested check.
                String personImage = activity.personImage;
                RealPersonCallback callback = new RealPersonCallback(activity);
                // LinkedHashMap keeps insertion order, so joinMapValues sees channel, personimage,
                // user_id and version in that order.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("channel", ApiConstants.channel);
                map.put("personimage", personImage);
                map.put("user_id", AccountManager.getInstance().getUserId());
                map.put("version", ApiConstants.baseUrl);
                // sig is computed from the map before sig itself is put, so the digest covers only
                // the four earlier values; adding a key above this line changes the signature.
                map.put("sig", AppUtils.md5(AppUtils.joinMapValues(map)));
                AppLog.log("authRealPerson params == " + map.toString());
                // The request runs on an IO thread and its result is observed on the main thread,
                // so AuthRealPersonCallback receives it on the UI thread.
                RetrofitClient.getInstance().getApiService().authRealPerson(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthRealPersonCallback(callback));
                break;
            }
            case 4: {
                InviteActivity activity = (InviteActivity) target;
                activity.selectTab(2);
                break;
            }
            case 5: {
                BaseActivity activity = (WithdrawalActivity) target;
                activity.openActivity(WithdrawalBindAccountActivity.class);
                break;
            }
            case 6: {
                NewDetailsActivity activity = (NewDetailsActivity) target;
                // The balance dialog is dismissed before the activity finishes, so it does not
                // stay attached to a closing window.
                activity.balanceDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, MymoneyActivity.class);
                activity.startActivity(intent);
                // Finishing removes this details screen, so going back from the wallet screen does
                // not return to it.
                activity.finish();
                break;
            }
            case 7: {
                AuthListAdapter holder = (AuthListAdapter) target;
                holder.context.startActivity(new Intent(holder.context, AuthRealPersonActivity.class));
                break;
            }
            case 8: {
                Activity activity = (CommonEditActivity) target;
                activity.finish();
                break;
            }
            case 9: {
                CallPopup popup = (CallPopup) target;
                // A null context skips only opening the wallet screen; the popup is still cleared,
                // the call hung up when a controller exists, and the popup dismissed.
                if (popup.context != null) {
                    Intent intent = new Intent();
                    intent.setClass(popup.context, MymoneyActivity.class);
                    popup.context.startActivity(intent);
                }
                popup.clear();
                AVChatController controller = popup.avChatController;
                if (controller != null) {
                    controller.hangUp(2);
                }
                popup.dismiss();
                break;
            }
            case 10: {
                EditUserInfoActivity activity = (EditUserInfoActivity) target;
                BirthdayPickedListener callback = new BirthdayPickedListener(activity);
                // The constructor gets null as its second argument, and the activity is then also
                // set directly on the dialog's field.
                PickerDialog dialog = new PickerDialog(activity, null);
                dialog.activity = activity;
                dialog.selectedDate = null;
                // The dialog can be cancelled by back or by a touch outside it.
                dialog.gravity = Gravity.BOTTOM;
                dialog.cancelable = true;
                dialog.cancelOnTouchOutside = true;
                dialog.widthPercent = 0.0F;
                dialog.width = 0;
                dialog.heightPercent = 0.0F;
                dialog.height = 0;
                dialog.fullWidth = true;
                // The picked value goes to a BirthdayPickedListener bound to this activity.
                dialog.listener = callback;
                dialog.show();
                break;
            }
            case 11: {
                BaseActivity activity = (SettingActivity) target;
                activity.openActivity(BlockActivity.class);
                break;
            }
            case 12: {
                Activity activity = (BaseTitleActivity) target;
                activity.finish();
                break;
            }
            case 13: {
                Fragment fragment = (ActivityMsgFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this click must arrive while it is.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ActivityMsgActivity.class)
                        .putExtra("title", "\u6d3b\u52a8\u6d88\u606f")
                        .putExtra("msg", "\u6682\u65f6\u6ca1\u6709\u6d3b\u52a8\u6d88\u606f");
                context.startActivity(intent);
                break;
            }
            default: {
                // Any kind outside 1 to 13 lands here, so a wrong kind paired with a non-settings
                // target fails on this cast.
                Context context = (SettingsActivity) target;
                context.startActivity(new Intent(context, AboutActivity.class));
                break;
            }
        }
    }
}
