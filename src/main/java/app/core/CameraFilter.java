/*
 * Declares a filter that narrows a list of camera identifiers, and a shared default Session built
 * once when the interface initializes.
 */
package app.core;

import camera.DefaultSession;
import camera.Session;

import java.util.List;

public interface CameraFilter
{
    static Session createSession() {
        return new DefaultSession(new Object());
    }

    List<CameraIdentifier> filter(List<CameraIdentifier> list);

    Session getSession();

    Session SESSION = CameraFilter.createSession();
}
