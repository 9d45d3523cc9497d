// Stands in for the JiaoZi player's Aliyun media engine (the Aliyun player is not served): the members
// the app's merged callbacks (app/core) call. A player engine: nothing is played.
package cn.jzvd;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public class JZMediaAliyun {
    public static void a(JZMediaAliyun media, InfoBean info) {
    }

    public static void f(AliPlayer player) {
    }

    public static void h(JZMediaAliyun media) {
    }

    public static void j(JZMediaAliyun media) {
    }

    public static void k(JZMediaAliyun media, ErrorInfo error) {
    }
}
