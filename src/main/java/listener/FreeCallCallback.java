package listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.AccountManager;

import common.UiHelpers;
import com.momovvlove.mm.R;
import com.zentanex.social.activity.start.NewDetailsActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.FreeCallbean;

import requests.ApiResultCallback;

/**
 * When the signed-in user has free call time left, offers a free video call with the user whose
 * details are shown, once: the offer is remembered under "free_call_dialog_showed".
 */
public class FreeCallCallback implements ApiResultCallback {
    public final NewDetailsActivity activity;
    /** The picture of the user the call would go to. */
    public final String avatar;

    public FreeCallCallback(NewDetailsActivity activity, String avatar) {
        this.activity = activity;
        this.avatar = avatar;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        FreeCallbean freeCall = (FreeCallbean) bean;
        if (freeCall.getData() == null || freeCall.getData().getFree_time() <= 0 || activity.isFinishing()) {
            return;
        }
        AccountManager.getInstance().preferences.edit().putBoolean("free_call_dialog_showed", true).apply();
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_free_call, null, false);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        UiHelpers.loadRounded(activity, avatar, 40, (ImageView) view.findViewById(R.id.free_call_avatar));
        ((TextView) view.findViewById(R.id.free_call_text))
                .setText("你有" + freeCall.getData().getFree_time() + "分钟免费视频通话，现在就和TA聊聊吧");
        view.findViewById(R.id.free_call_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.free_call_go).setOnClickListener(v -> {
            dialog.dismiss();
            // The same as tapping the call button: the self-call check and the call request.
            activity.onClick(activity.findViewById(R.id.mDetails_phone));
        });
        dialog.show();
    }
}
