/*
 * Routes a view click to the branch selected by the kind given at construction: kinds 0 to 16 each
 * have a case, and any other value falls to the user-agreement branch. Each branch casts the
 * target to the type it expects, checks it for null, and then opens a screen, dismisses a dialog
 * or popup, finishes an activity or sends a request. The withdrawal branch either posts a signed
 * request through the Retrofit service or builds a prompt dialog whose buttons get their own
 * listeners. Both fields are final and set only in the constructor, so one instance always does
 * the same thing.
 */
package click;

import agreement.UserAgreementFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.momovvlove.mm.R;
import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.MsgSelectActivity;
import com.zentanex.social.activity.auth.AuthCameraActivity;
import com.zentanex.social.activity.auth.AuthRealPersonActivity;
import com.zentanex.social.activity.invite.InviteActivity;
import com.zentanex.social.activity.invite.WithdrawalActivity;
import com.zentanex.social.activity.login.SettingActivity;
import com.zentanex.social.activity.start.FooQActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.base.BaseTitleActivity;
import com.zentanex.social.components.main.MainActivity;
import com.zentanex.social.light.activity.EditUserInfoActivity;
import com.zentanex.social.light.activity.PublishTopicActivity;
import com.zentanex.social.light.activity.SetNameOrSignActivity;
import com.zentanex.social.video.main.chat.SystemMsgActivity;
import com.zentanex.social.video.main.me.settings.SettingsActivity;

import common.BusEvent;

import java.util.HashMap;
import java.util.Objects;

import app.light.SquareFragment;

import message.MessageFragment;

import app.network.AccountManager;
import app.network.ApiConstants;
import app.network.RetrofitClient;

import app.net.WithdrawalCallback;

import kotlin.jvm.internal.Intrinsics;

import app.chat.popup.MessageTipState;

import callback.WithdrawalResultCallback;

import setting.SettingPresenter;
import setting.SettingPresenterImpl;

import app.util.AppUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch; it must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException on click.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as an activity, fragment, dialog or popup holder;
     * only kind 14 tolerates null.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Used only by the withdrawal prompt, and stays null when the dialog has no window, so the
        // null checks below skip sizing.
        android.view.WindowManager.LayoutParams params = null;
        switch (this.kind) {
            // 0-1: the picture picker's private click handlers (no public call does the same);
            // nothing in the app builds these kinds.
            case 0:
                return;

            case 1:
                return;

            // Kinds 2 to 4 pass the clicked view on to a static method of the target's class.
            case 2:
                LoginActivity.r((LoginActivity) this.target, v);
                return;

            case 3:
                RecentContactsFragment.i((RecentContactsFragment) this.target, v);
                return;

            case 4:
                MsgSelectActivity.q((MsgSelectActivity) this.target, v);
                return;

            case 5:
                AuthRealPersonActivity authActivity = (AuthRealPersonActivity) this.target;
                // Throws NullPointerException if target is null, before any permission check or
                // navigation.
                Intrinsics.checkNotNullParameter(authActivity, "this$0");
                if (ContextCompat.checkSelfPermission(authActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    authActivity.setIntent(new Intent(authActivity, AuthCameraActivity.class));
                    authActivity.startActivity(authActivity.getIntent());
                } else {
                    // The grant or denial comes back to the activity's permission-result callback
                    // with request code 100; this branch does not open the camera screen
                    // afterwards.
                    ActivityCompat.requestPermissions(authActivity, new String[]{Manifest.permission.CAMERA}, 100);
                }
                return;

            case 6:
                InviteActivity inviteActivity = (InviteActivity) this.target;
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                inviteActivity.selectTab(1);
                return;

            case 7:
                WithdrawalActivity withdrawalActivity = (WithdrawalActivity) this.target;
                Intrinsics.checkNotNullParameter(withdrawalActivity, "this$0");
                String money;
                // A verified user goes to the network request; an unverified one gets the prompt
                // dialog instead.
                if (withdrawalActivity.realPersonVerified) {
                    money = ((EditText) withdrawalActivity.findViewById(R.id.et_money)).getText().toString();
                    // An empty amount returns without a request or any message to the user.
                    if (!TextUtils.isEmpty(money)) {
                        WithdrawalResultCallback callback = new WithdrawalResultCallback(withdrawalActivity);
                        String user_id = AccountManager.getInstance().getUserId();
                        String channel = ApiConstants.channel;
                        String url = ApiConstants.baseUrl;
                        // The signature is the uppercased MD5 of a fixed prefix followed by
                        // channel, amount, user id and base URL, in that order; the server-side
                        // check depends on this exact concatenation.
                        String sign = AppUtils.md5("YOUR_SIGN_SALT" + channel + money + user_id + url).toUpperCase();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("channel", channel);
                        hashMap.put("money", money);
                        hashMap.put("user_id", user_id);
                        hashMap.put("sig", sign);
                        // The base URL is sent under the key "version", the same value that goes
                        // into the signature.
                        hashMap.put("version", url);
                        // The request runs on the I/O scheduler and its result is observed on the
                        // main thread, so the callback wrapping the activity can update views.
                        RetrofitClient.getInstance().getApiService().requestWithdrawal(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawalCallback(callback));
                    }
                } else {
                    // withdrawal requires real-person verification first
                    Dialog tipDialog = new Dialog(withdrawalActivity);
                    View view = LayoutInflater.from(withdrawalActivity).inflate(R.layout.laoyout_normal_dialog, null, false);
                    tipDialog.setContentView(view);
                    tipDialog.setCancelable(true);
                    tipDialog.setCanceledOnTouchOutside(true);
                    TextView dialog_title = view.findViewById(R.id.dialog_title);
                    TextView dialog_content = view.findViewById(R.id.dialog_content);
                    TextView ok = view.findViewById(R.id.ok);
                    TextView cancel = view.findViewById(R.id.cancel);
                    dialog_title.setText("提示");
                    dialog_content.setText("完成真人认证才能提现哦~");
                    ok.setText("真人认证");
                    cancel.setText("取消");
                    // The confirm button gets the activity and the dialog; the cancel button gets
                    // only the dialog.
                    ok.setOnClickListener(new ValueClickListener(withdrawalActivity, tipDialog, 1));
                    cancel.setOnClickListener(new DialogClickListener(tipDialog, 4));
                    android.view.Window window = tipDialog.getWindow();
                    if (window != null) {
                        params = window.getAttributes();
                    }
                    if (params != null) {
                        // Converts 300 dp to pixels for the current screen density.
                        params.width = com.umeng.uverify.AppUtils.dp2px(withdrawalActivity, 300.0f);
                    }
                    if (params != null) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    if (window != null) {
                        window.setGravity(Gravity.CENTER);
                    }
                    if (window != null) {
                        // Width and height edited on params take effect only once written back
                        // with setAttributes.
                        window.setAttributes(params);
                    }
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    if (window != null) {
                        window.setWindowAnimations(R.style.MyDialogStyle);
                    }
                    // Shown after all window settings so the dialog first appears at its final
                    // size, position and animation.
                    tipDialog.show();
                }
                return;

            case 8:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Objects.requireNonNull(settingActivity);
                // Only when the account state string contains "1" is the status updated to "3"
                // through the presenter before leaving.
                if (AccountManager.getInstance().getState().contains("1")) {
                    SettingPresenter presenter = settingActivity.presenter;
                    String userId = AccountManager.getInstance().getUserId();
                    ((SettingPresenterImpl) presenter).updateStatus(userId, "3");
                }
                settingActivity.dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(settingActivity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes
                // the activities above it, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("LaunchUI.logout", false);
                settingActivity.startActivity(intent);
                // Finished after starting MainActivity so the settings screen is not left in the
                // back stack.
                settingActivity.finish();
                return;

            case 9:
                MymoneyActivity walletActivity = (MymoneyActivity) this.target;
                Objects.requireNonNull(walletActivity);
                Intent payIntent = new Intent(walletActivity, FooQActivity.class);
                payIntent.putExtra("biao", "zhi");
                // The order path is built by string concatenation from the selected goods' price,
                // id and subject, the user id and the channel; selectedGoods must be set before
                // this click, or getPrice throws NullPointerException.
                payIntent.putExtra("zhifu", "api.php?s=/alipayh5/placeOrder&price=" + walletActivity.selectedGoods.getPrice() + "&goods_id=" + walletActivity.selectedGoods.getGoodsid() + "&subject=" + walletActivity.selectedGoods.getValuewriting() + "&user_id=" + AccountManager.getInstance().getUserId() + "&channel=" + ApiConstants.channel);
                walletActivity.startActivity(payIntent);
                // The pay dialog is dismissed only after the payment screen has been started.
                walletActivity.payDialog.dismiss();
                return;

            case 10:
                BaseTitleActivity titleActivity = (BaseTitleActivity) this.target;
                Intrinsics.checkNotNullParameter(titleActivity, "this$0");
                titleActivity.finish();
                return;

            case 11:
                MessageTipState tipState = (MessageTipState) this.target;
                Intrinsics.checkNotNullParameter(tipState, "this$0");
                // The popup may not exist yet, in which case the click does nothing.
                if (tipState.getPopup() != null) {
                    tipState.getPopup().dismiss();
                }
                return;

            case 12:
                EditUserInfoActivity editActivity = (EditUserInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // The request code comes from the activity's field, so its result handler can
                // match the returned photo selection.
                int requestCode = editActivity.pickPhotoRequestCode;
                Intent pickIntent = new Intent(editActivity, ImageSelectorActivity.class);
                pickIntent.putExtras(ImageSelectorActivity.v(false, true, false, 1, null));
                editActivity.startActivityForResult(pickIntent, requestCode);
                return;

            case 13:
                SetNameOrSignActivity signActivity = (SetNameOrSignActivity) this.target;
                Intrinsics.checkNotNullParameter(signActivity, "this$0");
                // A blank entry shows a toast and keeps the screen open; the check is on length
                // only, so a string of spaces passes.
                boolean empty = ((EditText) signActivity.findViewById(R.id.content)).getText().toString().length() == 0;
                if (empty) {
                    Toast.makeText(signActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Only in name mode is the text broadcast on the EventBus under code 100;
                    // otherwise the screen just closes.
                    if (signActivity.nameMode) {
                        EventBus.getDefault().post(new BusEvent(100, ((EditText) signActivity.findViewById(R.id.content)).getText().toString(), new Object()));
                    }
                    signActivity.finish();
                }
                return;

            case 14:
                Dialog shownDialog = (Dialog) this.target;
                // A null dialog is ignored, the only branch that accepts a null target.
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return;

            case 15:
                SquareFragment squareFragment = (SquareFragment) this.target;
                Intrinsics.checkNotNullParameter(squareFragment, "this$0");
                Context context = squareFragment.getContext();
                // getContext returns null once the fragment is detached, and the click is then
                // dropped.
                if (context != null) {
                    context.startActivity(new Intent(squareFragment.getContext(), PublishTopicActivity.class));
                    return;
                }
                return;

            case 16:
                MessageFragment messageFragment = (MessageFragment) this.target;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached, unlike
                // the null check in kind 15.
                Context messageContext = messageFragment.requireContext();
                Intent systemMsgIntent = new Intent(messageContext, SystemMsgActivity.class).putExtra("title", "系统消息").putExtra("msg", "暂时没有系统消息");
                messageContext.startActivity(systemMsgIntent);
                return;

            default:
                // Every kind outside 0 to 16, including negative values, reaches this branch, so
                // the target must be a UserAgreementFragment.
                UserAgreementFragment agreementFragment = (UserAgreementFragment) this.target;
                Intrinsics.checkNotNullParameter(agreementFragment, "this$0");
                Context agreementContext = agreementFragment.requireContext();
                agreementContext.startActivity(new Intent(agreementContext, SettingsActivity.class));
                return;
        }
    }
}
