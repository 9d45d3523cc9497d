package prefs;

import android.content.SharedPreferences;

import com.netease.nim.demo.config.preference.Preferences;

/** The app's preferences file. */
public final class PreferenceStore {
    public SharedPreferences getPreferences() {
        return Preferences.getSharedPreferences();
    }

    /** The same file, by the name the chat's billing reads it. */
    public SharedPreferences prefs() {
        return getPreferences();
    }
}
