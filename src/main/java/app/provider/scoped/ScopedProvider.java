/*
 * Caches the first value a wrapped source returns and hands back that same value on every later
 * get. of wraps a source with instance set to the uninitialized marker. get reads the volatile
 * instance without locking, and only while the marker is still there does it lock, check again and
 * call the factory. The marker, rather than null, means "not yet computed", so a null result is
 * cached as well.
 */
package app.provider.scoped;

import app.provider.LiquidGlassTabBarUpdate;

public final class ScopedProvider implements LiquidGlassTabBarUpdate {
    public static final Object uninitialized = new Object();
    public volatile ScopedProviderSource factory;
    public volatile Object instance;

    public static LiquidGlassTabBarUpdate of(ScopedProviderSource scopedProviderSource) {
        if (((Object) scopedProviderSource) instanceof ScopedProvider) {
            return scopedProviderSource;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = uninitialized;
        scopedProvider.factory = scopedProviderSource;
        return scopedProvider;
    }

    @Override // app.provider.LiquidGlassTabBarUpdate
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = uninitialized;
        if (obj != obj2) {
            return obj;
        }
        synchronized (this) {
            Object obj3 = this.instance;
            if (obj3 == obj2) {
                obj3 = this.factory.get();
                Object obj4 = this.instance;
                // Java locks are reentrant, so a factory that calls get on this same provider runs
                // the factory a second time; if that inner call already stored a different object,
                // the outer result is rejected.
                if (obj4 != obj2 && obj4 != obj3) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj3 + ". This is likely due to a circular dependency.");
                }
                this.instance = obj3;
                // Later calls never reach the factory because instance no longer holds the marker,
                // so dropping the reference lets the factory be collected.
                this.factory = null;
            }
            return obj3;
        }
    }
}
