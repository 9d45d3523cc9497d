/*
 * Packs a target and a kind code into one Runnable for release and cleanup work. Kind 0 cancels a
 * future and allows interruption, and kind 1 closes an ImageSaverSession. Kinds 2 to 5 and the
 * default pass the target to static methods of other classes.
 */
package app.core;

import cn.jzvd.JZMediaAliyun;

import com.google.common.util.concurrent.ListenableFuture;
import com.netease.nim.demo.main.activity.CustomNotificationActivity;
import com.netease.nrtc.voice.codec.AudioFileDecoder;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class ReleaseRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind) {
        case 0: {
            ((ListenableFuture) target).cancel(true);
            break;
        }

        case 1: {
            ImageSaverSession session = (ImageSaverSession) target;
            // Thanks to the lock and the closed check, release happens at most once: the writer,
            // surface and deferred surface are released in that order, then the flag is set.
            synchronized (session.lock) {
                if (!session.closed) {
                    session.writer.close();
                    session.surface.release();
                    session.deferrable.release();
                    session.closed = true;
                }

                break;
            }
        }

        case 2:
            JZMediaAliyun.h((JZMediaAliyun)this.target);
            break;
        case 3:
            CustomNotificationActivity.q((CustomNotificationActivity)this.target);
            break;
        case 4:
            com.netease.nimlib.push.net.a_2.c((com.netease.nimlib.push.net.a_2)this.target);
            break;
        case 5:
            AudioFileDecoder.b((AudioFileDecoder)this.target);
            break;
        default:
            CycleEventReporter.c((CycleEventReporter)target);
        }

    }
}
