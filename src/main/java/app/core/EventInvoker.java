/*
 * Holds two objects whose meaning depends on which interface method is called. invoke() forwards
 * them to each analytics listener it is given as a playback-parameters change. attachCompleter()
 * checks the state is non-null, reads the clock, then throws.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

/**
 * attachCompleter() treats first as a CameraXState and ignores second; invoke() takes them as an
 * event time and its playback parameters.
 */
public final class EventInvoker implements CallbackToFutureAdapter.Resolver, ListenerSet.Event
{
    public final Object first;
    public final Object second;

    public EventInvoker(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        Objects.requireNonNull((CameraXState) first);
        SystemClock.elapsedRealtime();
        // throw null raises a NullPointerException, so this method never returns a value.
        throw null;
    }

    @Override
    public void invoke(Object listener)
    {
        ((AnalyticsListener)listener).onPlaybackParametersChanged((AnalyticsListener.EventTime)first, (PlaybackParameters)second);
    }
}
