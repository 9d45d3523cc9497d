/*
 * Inflates a layout with the receiver view group's context. First it runs a Kotlin null check on
 * receiver, which uses group as the parameter name in its exception message.
 */
package app.social.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflate(ViewGroup receiver, String group, int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(receiver, group);
        LayoutInflater from = LayoutInflater.from(receiver.getContext());
        return from.inflate(layoutId, viewGroup, attachToRoot);
    }
}
