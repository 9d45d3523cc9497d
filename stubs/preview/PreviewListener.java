// Part of the CameraX stand-in (see app/core/CameraXState.java): told when the preview surface is ready.
package preview;

import app.core.PreviewSurface;

public interface PreviewListener {
    void onPreviewReady(PreviewSurface surface);
}
