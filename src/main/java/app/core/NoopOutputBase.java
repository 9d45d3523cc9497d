/*
 * Implements ImageSource with two methods that each throw NullPointerException through throw null
 * as soon as they are called.
 */
package app.core;

import cameraimpl.ImageSource;

import java.util.concurrent.Executor;

public class NoopOutputBase implements ImageSource {

    public void closeReader() {
        throw null;
    }

    public void addListener(ImageSource.Listener listener,
            Executor executor) {
        throw null;
    }
}
