/*
 * Computes a value on first request and then returns the cached value. The first getValue call
 * runs the initializer under a lock, while later calls read the volatile field without locking. If
 * the initializer throws, the value stays UNINITIALIZED and the initializer is kept, so the next
 * call tries again.
 */
package core;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLazy implements Serializable {
    public Function0 initializer;
    /**
     * Volatile, so the lock-free fast path sees the value once it has been published.
     */
    public volatile Object value;
    public final Object lock;

    public SafeLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = Marker.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue() {
        Object obj = this.value;
        Marker uninitialized = Marker.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        // Double-checked initialization: compute once under the lock, then drop the initializer
        synchronized (this.lock) {
            // Read again under the lock, because another thread may have finished initializing
            // between the first check and acquiring the lock.
            obj = this.value;
            if (obj == uninitialized) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                obj = initializer.invoke();
                this.value = obj;
                // Dropping the initializer after success lets whatever it captured be collected.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Reads the field directly, so calling toString never triggers initialization.
        if (this.value != Marker.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
