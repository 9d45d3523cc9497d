/*
 * Runs one of a few deferred UI and thread tasks chosen by kind: ending a handler thread,
 * reporting a logged SQL statement, showing the soft keyboard for an EditText, or passing a
 * recent-contacts fragment to its static helper. Kind 2 does nothing, and kinds above 3 reach the
 * fragment branch.
 */
package app.core;

import android.content.Context;
import android.os.HandlerThread;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import db.QueryLoggingStatement;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public UiRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HandlerThread) this.payload).quitSafely();
                return;
            case 1:
                QueryLoggingStatement statement = (QueryLoggingStatement) this.payload;
                statement.queryCallback.onQuery(statement.sql, statement.bindArgs);
                return;
            case 2:
                return;
            case 3:
                EditText editText = (EditText) this.payload;
                Intrinsics.checkNotNull(editText, "");
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // When the input method service is unavailable, the keyboard request is skipped.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                    return;
                }
                return;
            default:
                RecentContactsFragment.n((RecentContactsFragment) this.payload);
                return;
        }
    }
}
