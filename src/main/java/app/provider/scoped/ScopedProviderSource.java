/*
 * Marker type for the sources that ScopedProvider.of wraps; it adds no methods.
 */
package app.provider.scoped;

import app.provider.LiquidGlassTabBarUpdate;

public interface ScopedProviderSource extends LiquidGlassTabBarUpdate {
}
