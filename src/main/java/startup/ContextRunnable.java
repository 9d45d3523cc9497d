package startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Runs one of several small tasks that need a context; {@code kind} selects which one. Kind 0 writes
 * the app's install-time profile (started on a background thread by ActionRunnable kind 1).
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
