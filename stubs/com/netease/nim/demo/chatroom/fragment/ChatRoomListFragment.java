// Part of the NetEase IM demo stand-in (see main/activity/SettingsActivity.java).
package com.netease.nim.demo.chatroom.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ChatRoomListFragment extends Fragment {
    public static void g(ChatRoomListFragment fragment) {
    }

    public static void e(ChatRoomListFragment fragment, View view) {
    }
}
