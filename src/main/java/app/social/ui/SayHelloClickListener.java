/*
 * Sends a greeting from a row of the user list. A signed sayHello request goes to the server, and
 * the text typed in the adapter's input goes as a direct IM message to that row's user. The button
 * is marked 已撩 and disabled before the IM send finishes, and it is reset to 打招呼 if that send
 * fails, so the greeting can be tried again.
 */
package app.social.ui;

import android.view.View;
import android.widget.Toast;

import api.FormMaps;
import app.util.AppUtils;
import com.momovvlove.mm.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.call.presenter.ZhaoPresenter;
import app.net.ReplyObserver;
import com.zentanex.social.bean.Zhaobean;
import app.network.AccountManager;
import app.network.ApiConstants;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import strings.StringBuilders;

import java.util.HashMap;

public class SayHelloClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final UserAdapter.UserViewHolder holder;
    public final int position;

    public SayHelloClickListener(UserAdapter adapter, UserAdapter.UserViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The button's own text is the sent state: once it contains 已撩, a tap only shows a toast.
        if (holder.sayHelloButton.getText().toString().contains("已撩")) {
            Toast.makeText(adapter.context, "已撩", Toast.LENGTH_SHORT).show();
        } else if (adapter.inputText.getText().toString().length() <= 0) {
            Toast.makeText(adapter.context, "请输入打招呼的文案", Toast.LENGTH_SHORT).show();
        } else {
            ZhaoPresenter presenter = (ZhaoPresenter) adapter.presenter;
            String userId = AccountManager.getInstance().getUserId();

            String currentId = "" + adapter.users.get(position).getUser_id();
            // Request signature: secret, channel, other user id and own user id
            StringBuilder sb = new StringBuilder();
            sb.append("YOUR_SIGN_SECRET");
            StringBuilders.appendAll(sb, ApiConstants.channel, currentId, userId);
            // baseUrl is appended after the ids, then the MD5 is upper-cased; the same baseUrl
            // goes out as version.
            String signature = AppUtils.md5(sb.append(ApiConstants.baseUrl).toString()).toUpperCase();

            // The signature covers the values alone, in the order channel, other id, own id,
            // baseUrl, whatever order this map keeps.
            HashMap params = FormMaps.of("channel", ApiConstants.channel, "user_id", userId);
            params.put("other_user_id", currentId);
            params.put("sig", signature);
            params.put("version", ApiConstants.baseUrl);

            // A successful reply goes to the presenter's view, and a failed one is dropped without
            // feedback. This request runs apart from the IM send below, so one may succeed while
            // the other fails.
            presenter.apiService.sayHello(params)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new ReplyObserver<>("sayHello", 1, Zhaobean.class, presenter.view::shoData, fail -> { }));

            // The IM message is addressed to the row user's yx_accid in a one-to-one (P2P)
            // session.
            String yxAccid = adapter.users.get(position).getYx_accid();
            SessionTypeEnum sessionType = SessionTypeEnum.P2P;

            // The button is marked sent before any result arrives, so a second tap is refused at
            // once by the check above.
            holder.sayHelloButton.setText("已撩");
            holder.sayHelloButton.setBackgroundResource(R.drawable.hui);
            holder.sayHelloButton.setEnabled(false);

            String content = adapter.inputText.getText().toString();

            IMMessage message = MessageBuilder.createTextMessage(yxAccid, sessionType, content);
            // The second argument, false, marks the message as a first send, not a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            Toast.makeText(adapter.context, "发送成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed(int code) {
                            Toast.makeText(adapter.context, "发送失败 " + code, Toast.LENGTH_SHORT).show();
                            // On failure the button goes back to its greeting state so it can be
                            // tapped again.
                            holder.sayHelloButton.setText("打招呼");
                            holder.sayHelloButton.setBackgroundResource(R.drawable.chongzhi);
                            holder.sayHelloButton.setEnabled(true);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Toast.makeText(adapter.context, "发送失败，" + exception, Toast.LENGTH_SHORT).show();
                            holder.sayHelloButton.setText("打招呼");
                            holder.sayHelloButton.setBackgroundResource(R.drawable.chongzhi);
                            holder.sayHelloButton.setEnabled(true);
                        }
                    });
        }
    }
}
