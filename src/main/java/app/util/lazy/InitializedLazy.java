/*
 * Lazy whose value is fixed at construction, so no work is deferred.
 */
package app.util.lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    public final Object value;

    public InitializedLazy(Object obj) {
        this.value = obj;
    }

    @Override // app.util.lazy.Lazy
    public final Object getValue() {
        return this.value;
    }

    @Override // app.util.lazy.Lazy
    public final boolean isInitialized() {
        // Always true, because the value exists from the constructor on, even when it is null.
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
