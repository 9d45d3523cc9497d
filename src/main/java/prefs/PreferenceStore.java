package prefs;

import android.content.SharedPreferences;

import com.netease.nim.demo.config.preference.Preferences;

/** The app's preferences file. */
public final class PreferenceStore {
    public SharedPreferences getPreferences() {
        return Preferences.getSharedPreferences();
    }
}
