// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): a short toast in the app's
// context.
package toast;

import android.widget.Toast;

import common.AppContextHolder;

public final class ToastUtil {
    public static void show(String text) {
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show();
    }
}
