// Part of the CameraX stand-in (see CameraXState.java): a use case and its options; its name is the
// target name of the options.
package app.core;

import cameraimpl.OptionsSnapshot;
import processing.TargetOptions;

public abstract class UseCaseBase {
    public final OptionsSnapshot config;

    protected UseCaseBase(OptionsSnapshot config) {
        this.config = config;
    }

    public String getName() {
        return config.retrieve(TargetOptions.TARGET_NAME, "<UnknownUseCase-" + hashCode() + ">");
    }
}
