// Part of the CameraX stand-in (see app/core/CameraXState.java): the same camera as
// cameraimpl.CameraHandle, under the name CameraSelector uses, with its identifier.
package camera;

import app.core.CameraIdentifier;

public interface CameraHandle extends cameraimpl.CameraHandle {
    CameraIdentifier getIdentifier();
}
