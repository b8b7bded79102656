/*
 * Defines three configuration keys, each pairing a provider type (camera factory, device surface
 * manager or use-case config factory) with a fixed string id under the camerax.core.appConfig
 * prefix. The class keeps no state and only exposes these constants for code that reads or writes
 * a configuration.
 */
package app.camera.config;

import app.camera.option.ConfigKey;
import app.camera.provider.CameraFactoryProvider;
import app.camera.provider.DeviceSurfaceManagerProvider;
import app.camera.provider.UseCaseConfigFactoryProvider;
import app.camera.settings.ConfigHolder;

public final class CameraXConfigKeys implements ConfigHolder {

    public static final ConfigKey cameraFactoryProviderKey = new ConfigKey(CameraFactoryProvider.class, "camerax.core.appConfig.cameraFactoryProvider");
    public static final ConfigKey deviceSurfaceManagerProviderKey = new ConfigKey(DeviceSurfaceManagerProvider.class, "camerax.core.appConfig.deviceSurfaceManagerProvider");
    public static final ConfigKey useCaseConfigFactoryProviderKey = new ConfigKey(UseCaseConfigFactoryProvider.class, "camerax.core.appConfig.useCaseConfigFactoryProvider");

    static {
        if (int.class == null) {
            throw new NullPointerException("Null valueClass");
        }
    }
}
