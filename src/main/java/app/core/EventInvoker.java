package app.core;

import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

/**
 * The field names fit invoke() only. attachCompleter() treats eventTime as a CameraXState and
 * ignores playbackParameters.
 */
public final class EventInvoker implements CallbackToFutureAdapter.Resolver, ListenerSet.Event
{
    public final Object eventTime;
    public final Object playbackParameters;

    public EventInvoker(Object first, Object second)
    {
        this.eventTime = first;
        this.playbackParameters = second;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        Objects.requireNonNull((CameraXState) eventTime);
        SystemClock.elapsedRealtime();
        throw null;
    }

    @Override
    public void invoke(Object listener)
    {
        // The listener comes from ListenerSet on each call. Event time and parameters are fixed
        // when this object is built.
        ((AnalyticsListener)listener).onPlaybackParametersChanged((AnalyticsListener.EventTime)eventTime, (PlaybackParameters)playbackParameters);
    }
}
