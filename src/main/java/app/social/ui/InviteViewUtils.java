/*
 * Static view helpers: one sets an ImageView's drawable from a resource id, and one reads entry i
 * of a config bean's nested JSON list.
 */
package app.social.ui;

import android.content.Context;
import android.widget.ImageView;

import com.zentanex.social.bean.InviteConfigBean;

public final class InviteViewUtils {
    public static void setResourceImage(Context context, int i, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(i));
    }

    /**
     * Walks the nested beans with no null checks, so a missing level ends in NullPointerException.
     */
    public static Object getJsonItem(InviteConfigBean inviteConfigBean, int i) {
        return inviteConfigBean.getDataBean().getData().getJson().get(i);
    }
}
