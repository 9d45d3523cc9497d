// Part of the CameraX stand-in (see CameraXState.java): a capture pipeline and its image reader.
package app.core;

import cameraimpl.ImageSource;

public class ProcessorPipeline {
    public ImageSource imageReader;
}
