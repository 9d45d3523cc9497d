/*
 * Stores the signed-in user's fields as strings in the shared preferences from Preferences and
 * reads them back by key. signIn writes the whole login record at once, while each setter changes
 * one key. Every getter except getCacheAliAccountName returns "" for a missing key, so callers get
 * an empty string rather than null. The instance is tied to the application context held when it
 * was made.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.demo.config.preference.Preferences;
import com.zentanex.social.bean.LoginBean;

import common.AppContextHolder;

/** The signed-in user, kept in the app's preferences so that it survives a restart. */
public class AccountManager {
    /**
     * getInstance rebuilds it whenever AppContextHolder.context is no longer the context it
     * captured.
     */
    private static AccountManager instance;

    private final Context context = AppContextHolder.context;
    public final SharedPreferences preferences = Preferences.getSharedPreferences();

    /** One per application. */
    public static AccountManager getInstance() {
        // Contexts are compared by identity, so a new context yields a fresh instance that fetches
        // the preferences again.
        if (instance == null || instance.context != AppContextHolder.context) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * apply writes to disk in the background, but the in-memory values change at once, so getters
     * called right after see them. money, detail_id, video_url and ali_account_name are not
     * touched here.
     */
    public void signIn(LoginBean.DataBean data) {
        preferences.edit()
                .putString("user_id", data.user_id)
                .putString("yx_accid", data.yx_accid)
                .putString("type", data.type)
                .putString("member_type", data.member_type)
                .putString("state", data.state)
                .putString("lock_state", data.lock_state)
                .putString("vip_status", data.vip_status)
                .putString("nickname", data.nickname)
                .putString("avatar", data.avatar)
                .putString("gender", data.gender)
                .putString("age", data.age)
                .apply();
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean isLoggedIn() {
        // A user counts as signed in once a non-empty user_id is stored; the default "" means
        // signed out.
        return !get("user_id").isEmpty();
    }

    public String getUserId() {
        return get("user_id");
    }

    /** The IM account of the signed-in user. */
    public String getAccountId() {
        return get("yx_accid");
    }

    public String getUserType() {
        return get("type");
    }

    public boolean isAnchor() {
        // Only the exact type "2" counts; "02" or an empty type does not.
        return "2".equals(getUserType());
    }

    public String getMemberType() {
        return get("member_type");
    }

    public String getState() {
        return get("state");
    }

    public void setState(String state) {
        set("state", state);
    }

    public String getLockState() {
        return get("lock_state");
    }

    public String getVipStatus() {
        return get("vip_status");
    }

    public String getNickname() {
        return get("nickname");
    }

    /**
     * Reads the same key as getNickname; likewise getImage and getUserIcon both read avatar.
     */
    public String getUserName() {
        return get("nickname");
    }

    public void setNickname(String nickname) {
        set("nickname", nickname);
    }

    public String getImage() {
        return get("avatar");
    }

    public String getUserIcon() {
        return get("avatar");
    }

    public void setAvatar(String avatar) {
        set("avatar", avatar);
    }

    public void setAge(String age) {
        set("age", age);
    }

    public void setGender(String gender) {
        set("gender", gender);
    }

    public String getMoney() {
        return get("money");
    }

    public void setMoney(String money) {
        set("money", money);
    }

    /** The user whose details screen is open. */
    public String getDetailId() {
        return get("detail_id");
    }

    public void setDetailId(String detailId) {
        set("detail_id", detailId);
    }

    public void setVideoUrl(String videoUrl) {
        set("video_url", videoUrl);
    }

    /** The bound Alipay account's name, or null while none is bound. */
    public String getCacheAliAccountName() {
        return preferences.getString("ali_account_name", null);
    }

    public void setCacheAliAccountName(String account) {
        preferences.edit().putString("ali_account_name", account).apply();
    }
}
