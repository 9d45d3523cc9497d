package com.netease.nim.demo.session.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    /** Inflates the layout in the context of receiver, under root with the given attach flag. */
    public static View inflate(ViewGroup receiver, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(receiver.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
