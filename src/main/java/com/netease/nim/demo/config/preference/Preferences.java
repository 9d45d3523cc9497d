/*
 * Gives the app's private "Demo" preferences file, reached through the shared application context,
 * and wipes it on logout.
 */
package com.netease.nim.demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContextHolder;

/** The saved sign-in: the app's preferences file. */
public class Preferences {
    public static SharedPreferences getSharedPreferences() {
        return AppContextHolder.context.getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }

    public static void clear() {
        // apply() writes in the background.
        getSharedPreferences().edit().clear().apply();
    }
}
