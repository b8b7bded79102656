/*
 * Lazy value filled at most once by compare-and-set instead of a lock. The initializer may run in
 * several threads at once, but only the first result stored is ever returned. The field b starts
 * as the UninitializedValue marker, and VALUE_UPDATER swaps it atomically.
 */
package app.util.lazy;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazyImpl.class, Object.class, "b");
    public volatile Function0 initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object b = UninitializedValue.INSTANCE;

    @Override // app.util.lazy.Lazy
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (obj != uninitializedValue) {
            return obj;
        }
        Function0 nodeFactory = this.initializer;
        // Several threads can reach this point together, and each runs the initializer; the
        // compare-and-set below decides whose result is kept.
        if (nodeFactory != null) {
            Object invoke = nodeFactory.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            // A failed set means another thread stored first. The loop exits once the field is no
            // longer the marker, and that stored value is returned.
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    // Clearing the initializer after the winning store releases whatever it refers
                    // to.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
            return this.b;
        }
        return this.b;
    }

    @Override // app.util.lazy.Lazy
    public final boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks first, so printing never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
