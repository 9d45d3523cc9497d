/*
 * Builds object pools that reuse instances. SynchronizedPool wraps an androidx pool, creates a new
 * instance through its Factory when that pool is empty, and runs its ResetCallback on each object
 * given back. For Poolable objects, the release flag is cleared on acquire and set on release, and
 * Releasable.ReleasedState checks that flag. create wires a SimplePool of the given size to a
 * reset that does nothing.
 */
package pool;

import android.util.Log;

public final class Pools {

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        Releasable getReleaseState();
    }


    /**
     * Shared reset used by create; it leaves the released object unchanged.
     */
    public static final ResetCallback<Object> NO_OP_RESET = new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public static final class SynchronizedPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final androidx.core.util.Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final ResetCallback<T> resetter;

        public SynchronizedPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, ResetCallback<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // getReleaseState must return a ReleasedState, or this cast throws ClassCastException.
            if (result instanceof Poolable) {
                ((Releasable.ReleasedState) ((Poolable) result).getReleaseState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T releasing) {
            if (releasing instanceof Poolable) {
                ((Releasable.ReleasedState) ((Poolable) releasing).getReleaseState()).released = true;
            }
            // The reset runs before the object is offered back, even when the inner pool is full
            // and returns false, in which case the object is dropped.
            resetter.reset(releasing);
            return pool.release(releasing);
        }
    }


    public interface ResetCallback<T> {
        void reset(T t);
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> create(int maxPoolSize, Factory<T> factory) {
        androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SimplePool<T>(maxPoolSize);
        ResetCallback resetter = NO_OP_RESET;
        return new SynchronizedPool<T>(pool, factory, resetter);
    }
}
