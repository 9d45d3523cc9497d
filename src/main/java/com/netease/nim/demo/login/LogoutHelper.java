package com.netease.nim.demo.login;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;

import common.AppContextHolder;

/** Ends the session: IM logout, cached user and saved sign-in cleared, every screen told to close. */
public class LogoutHelper {
    public static void logout() {
        NimUIKit.logout();
        DemoCache.clear();
        Preferences.clear();
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(new Intent("bc_exit"));
    }
}
