/*
 * Runnable that opens the service message screen, but only once the SDK core instance exists. It
 * passes the message as the source extra and the title as the title extra. Without that instance
 * it logs an error and starts nothing.
 */
package service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ysfkit.unicorn.ui.activity.ServiceMessageActivity;

import core.SdkCore;
import common.UiHelpers;

public final class ServiceMessageLauncher implements Runnable {

    public final Context context;
    public final String title;
    public final MessageData message;

    public ServiceMessageLauncher(Context context, String title, MessageData message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        if (SdkCore.instance != null) {
            Intent intent = new Intent();
            // MessageData is Serializable, so it goes through the Serializable overload of
            // putExtra.
            intent.putExtra("source", message);
            intent.putExtra("title", title);
            intent.setClass(context, ServiceMessageActivity.class);
            // Activities above an existing instance are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                // Android requires a new task when starting from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            UiHelpers.logError("QIYU", "QIYU is not init, please init first.");
        }
    }
}
