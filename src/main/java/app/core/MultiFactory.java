/*
 * Packs many single-method callbacks into one class with twelve shared instances, kinds 0 to 11.
 * Only evaluate and fromBundle look at kind; the other methods behave the same for every instance,
 * so any instance can be passed where a consumer, extractors factory, chunk extractor factory, URL
 * handler or transformer is expected. evaluate filters ID3 frames and fromBundle rebuilds
 * ExoPlayer objects from a Bundle.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.VideoSize;
import com.netease.nim.demo.NimApplication;
import handlers.ContextHandler;
import service.UrlInterceptor;

import java.util.List;
import java.util.Map;

public final class MultiFactory
        implements
            ContextHandler,
            Bundleable.Creator,
            Consumer,
            Id3Decoder.FramePredicate,
            ExtractorsFactory,
            ChunkExtractor.Factory,
            UrlInterceptor,
            com.netease.nimlib.q.e_2.a_2
{
    public static final MultiFactory INSTANCE_0 = new MultiFactory(0);
    public static final MultiFactory INSTANCE_1 = new MultiFactory(1);
    public static final MultiFactory INSTANCE_2 = new MultiFactory(2);
    public static final MultiFactory INSTANCE_3 = new MultiFactory(3);
    public static final MultiFactory INSTANCE_4 = new MultiFactory(4);
    public static final MultiFactory INSTANCE_5 = new MultiFactory(5);
    public static final MultiFactory INSTANCE_6 = new MultiFactory(6);
    public static final MultiFactory INSTANCE_7 = new MultiFactory(7);
    public static final MultiFactory INSTANCE_8 = new MultiFactory(8);
    public static final MultiFactory INSTANCE_9 = new MultiFactory(9);
    public static final MultiFactory INSTANCE_10 = new MultiFactory(10);
    public static final MultiFactory INSTANCE_11 = new MultiFactory(11);

    // Selects which implementation the shared methods dispatch to.
    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    // Reads the capture defaults; the flag itself is not used.
    @Override
    public final Object apply(Object obj) {
        // Returns null for every input and kind; a non-Boolean argument still fails the cast with
        // ClassCastException.
        Boolean flag = (Boolean) obj;
        return null;
    }

    /**
     * Every instance treats its argument as a DRM event dispatcher and tells its listeners that
     * keys were restored.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public final void handle(Context context, String s) {
        // NimApplication's own handler for this is not in the app.
    }

    @Override
    public final void handleUrl(Context context, String url) {
        // URL interception goes straight to handle, which does nothing, so intercepting a URL has
        // no effect for any instance.
        handle(context, url);
    }

    @Override
    public final Extractor[] createExtractors() {
        // A new WavExtractor is created on every call, so each extraction gets its own extractor
        // state.
        return new Extractor[]{new WavExtractor()};
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores the URI and the response headers and returns a fresh single WAV extractor array.
        return createExtractors();
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (kind) {
            case 4:
                // Kind 4 accepts COMM and MLLT frames; for ID3 major version 2 only the first
                // three id characters are checked, so COM and MLL match. Example:
                // (3,'C','O','M','X') is rejected, while (2,'C','O','M',0) is accepted.
                return (i2 == 'C' && i3 == 'O' && i4 == 'M' && (i5 == 'M' || i == 2)) || (i2 == 'M' && i3 == 'L' && i4 == 'L' && (i5 == 'T' || i == 2));
            default:
                // Every other kind uses the ExoPlayer predicate that accepts no frames.
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 1:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 2:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 8:
                // SelectionOverride is Bundleable only from ExoPlayer 2.15, which is not served.
                return null;
            default:
                // Kind 0 and kinds 3 to 7 and 9 to 11 all share this branch and decode a
                // VideoSize.
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput) {
        // The same for every kind: delegates to the bundled ExoPlayer factory with the arguments
        // unchanged.
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, list, trackOutput);
    }

    @Override
    public final Object transform(Object obj) {
        // String.valueOf turns null into the text "null" instead of throwing.
        return String.valueOf(obj);
    }
}
