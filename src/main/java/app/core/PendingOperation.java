package app.core;

/**
 * An operation run later by ActionRunnable kind 0.
 */
public interface PendingOperation {
    void execute();
}
