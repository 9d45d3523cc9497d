/*
 * Tracks whether a pooled object has been released; ReleasedState throws IllegalStateException
 * when it is checked after release. The package-private constructor keeps subclasses inside this
 * package.
 */
package pool;

public abstract class Releasable {
    Releasable() {
    }

    public abstract void checkNotReleased();

    public static class ReleasedState extends Releasable {
        public volatile boolean released;

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
