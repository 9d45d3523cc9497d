// Part of the CameraX stand-in (see app/core/CameraXState.java): the YUV-to-JPEG processor's
// closing state; its writer is closed when nothing is in flight.
package processing;

import android.media.ImageWriter;

public class JpegProcessor {
    public final Object lock = new Object();
    public boolean closed;
    public int processingCount;
    public ImageWriter writer;
}
