// Part of the CameraX stand-in (see app/core/CameraXState.java): keeps the cameras that face the
// given way (0 back, 1 front).
package camera;

import app.core.CameraFilter;
import app.core.CameraIdentifier;

import java.util.ArrayList;
import java.util.List;

public final class FacingFilter implements CameraFilter {
    public final int lensFacing;

    public FacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List<CameraIdentifier> filter(List<CameraIdentifier> list) {
        List<CameraIdentifier> result = new ArrayList<>();
        for (CameraIdentifier camera : list) {
            if (camera.lensFacing == lensFacing) {
                result.add(camera);
            }
        }
        return result;
    }

    @Override
    public Session getSession() {
        return CameraFilter.SESSION;
    }
}
