package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.zentanex.social.utils.ModifyTabLayout;

import ui.StartFragment;

/**
 * Each method casts target to the one type it expects. Only the interface that matches the wrapped
 * object may be called; the others throw ClassCastException.
 */
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver,
        ModifyTabLayout.OnTabListener
{
    public final Object target;

    public CallbackAdapter(Object x0)
    {
        this.target = x0;
    }

    public long timeUsToTargetTime(long timeUs)
    {
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        return "CameraX shutdownInternal";
    }

    @Override
    public void onTabSelected(int position)
    {
        ((StartFragment) target).updateStatusBar(position);
    }
}
