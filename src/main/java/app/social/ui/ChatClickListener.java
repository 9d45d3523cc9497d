/*
 * Opens a one-to-one chat with the user bound to a list row, using the adapter's context and the
 * bean's account id and vip value, and ignores taps that DoubleUtils.isFastDoubleClick reports as
 * fast repeats.
 */
package app.social.ui;

import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.zentanex.social.bean.Yonghubean;

public class ChatClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final Yonghubean.DataBean bean;

    public ChatClickListener(UserAdapter adapter, Yonghubean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        NimUIKit.startP2PSession(adapter.context, bean.getYx_accid(), bean.getVip());
    }

}
