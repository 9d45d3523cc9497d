package app.core;

import cameraimpl.MutableOptions;
import cameraimpl.Options;
import cameraimpl.OptionsSnapshot;
import cameraimpl.OutputOptions;
import cameraimpl.PreviewOptions;
import cameraimpl.UseCaseOptions;
import executors.ExecutorProvider;
import processing.TargetOptions;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * A use case that provides a camera preview stream for displaying on-screen.
 */
public final class PreviewUseCase extends UseCaseBase {
    public static final Defaults DEFAULTS = new Defaults();

    /**
     * The default executor
     */
    public static final Executor DEFAULT_EXECUTOR = ExecutorProvider.defaultExecutor();

    /**
     * Each instance starts on the shared default executor.
     */
    public Executor executor = PreviewUseCase.DEFAULT_EXECUTOR;

    public boolean started = false;

    public PreviewUseCase(PreviewOptions config) {
        super(config);
    }

    /**
     * Returns a descriptive string of the use case.
     */
    @Override
    public String toString() {
        return "Preview:" + getName();
    }

    /**
     * Builder for a {@link PreviewUseCase}.
     */
    public static final class Builder {

        public final MutableOptions config;

        /** Creates a new Builder object. */
        public Builder() {
            this(MutableOptions.create());
        }

        /**
         * Wraps the given config rather than starting empty. Settings already in it stay, except
         * that the target class is checked and then set.
         */
        public Builder(MutableOptions config) {
            this.config = config;

            Options.Key targetClassKey = TargetOptions.TARGET_CLASS;
            Class oldConfigClass = config.retrieve(targetClassKey, null);
            // The target class may be missing or already equal to PreviewUseCase. Any other class
            // throws before config is changed.
            if (oldConfigClass != null && !oldConfigClass.equals(PreviewUseCase.class)) {
                throw new IllegalArgumentException(
                        "Invalid target class configuration for " + Builder.this + ": " + oldConfigClass);
            }

            Options.Priority priority = Options.Priority.OPTIONAL;
            // The target class is inserted at OPTIONAL priority.
            config.insert(targetClassKey, priority, PreviewUseCase.class);
            Options.Key targetNameKey = TargetOptions.TARGET_NAME;
            // Only a missing name is filled in, so an existing name is kept. A generated name
            // looks like "app.core.PreviewUseCase-" followed by a random UUID.
            if (config.retrieve(targetNameKey, null) == null) {
                config.insert(targetNameKey, priority, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
        }

        /**
         * Builds a {@link PreviewUseCase} from the current state of the builder.
         *
         * @return A {@link PreviewUseCase} populated with the current state of the builder.
         * @throws IllegalArgumentException if attempting to set both target resolution and target
         *                                  aspect ratio.
         */
        public PreviewUseCase build() {
            // Error at runtime for using both setTargetResolution and setTargetAspectRatio on
            // the same config.
            if (config.retrieve(OutputOptions.TARGET_ASPECT_RATIO, null) != null
                    && config.retrieve(OutputOptions.TARGET_RESOLUTION, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }

            return new PreviewUseCase(buildConfig());
        }

        /**
         * This skips the resolution and aspect ratio check in build(). A config holding both still
         * builds here.
         */
        public PreviewOptions buildConfig() {
            return new PreviewOptions(OptionsSnapshot.from(config));
        }
    }

    /**
     * Default configuration for {@link PreviewUseCase}
     */
    public static final class Defaults {
        public static final PreviewOptions DEFAULT_CONFIG;

        static {
            // Surface priority 2 and target aspect ratio 0 are both set at OPTIONAL priority.
            Builder builder = new Builder();
            MutableOptions mutableConfig = builder.config;
            Options.Key priorityKey = UseCaseOptions.SURFACE_PRIORITY;
            Integer priorityValue = 2;
            Options.Priority priority = Options.Priority.OPTIONAL;
            mutableConfig.insert(priorityKey, priority, priorityValue);
            builder.config.insert(OutputOptions.TARGET_ASPECT_RATIO, priority, 0);

            // This uses buildConfig() rather than build(), so no PreviewUseCase is created just to
            // hold the defaults.
            DEFAULT_CONFIG = builder.buildConfig();
        }
    }

    /**
     * An interface for receiving Preview outputs once they are ready to be processed.
     */
    public interface Listener {
        void onPreviewReady(PreviewSurfaceRequest previewOutput);
    }
}
