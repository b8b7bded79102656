/*
 * Immutable value holding a minimum version, a force-update flag and a feature map. equals,
 * hashCode and toString all work from these three fields, so two configs with equal contents
 * compare equal and hash alike.
 */
package app.data;

import java.util.Map;

public final class AppConfig {
    /**
     * Declared as Object, but the constructor only ever stores a Map here, so equality is Map
     * equality by contents.
     */
    public final Object minVersion;
    public final boolean forceUpdate;
    public final Object features;

    public AppConfig(Map minVersion, boolean forceUpdate, Map features) {
        this.minVersion = minVersion;
        this.forceUpdate = forceUpdate;
        this.features = features;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; otherwise the other object must be an AppConfig and all
        // three fields must match.
        if (this != other) {
            if (other instanceof AppConfig) {
                AppConfig config = (AppConfig) other;
                if (minVersion.equals(config.minVersion) && forceUpdate == config.forceUpdate
                        && features.equals(config.features)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31. For example, empty maps (hash 0) and forceUpdate
        // true give (0*31+1231)*31+0 = 38161.
        int result = (minVersion.hashCode() * 31 + Boolean.hashCode(forceUpdate)) * 31;
        return features.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AppConfig(minVersion=" + minVersion + ", forceUpdate=" + forceUpdate + ", features=" + features + ")";
    }
}
