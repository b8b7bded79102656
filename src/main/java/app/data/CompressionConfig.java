/*
 * Fixed image-compression limits with value equality: maximum width and height of 1200, maximum
 * size of 200000 bytes, and quality from 85 down to 40.
 */
package app.data;

// All limits are fixed, so every instance is equal to every other.
public final class CompressionConfig {
    @Override
    public final boolean equals(Object other) {
        // With no fields, any CompressionConfig equals any other.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompressionConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(n) is n, so this folds the constants to 1336177035 once 40 is added; it
        // stays below Integer.MAX_VALUE.
        int result = (((Integer.hashCode(1200) * 31 + Integer.hashCode(1200)) * 31 + Integer.hashCode(200000)) * 31 + Integer.hashCode(85)) * 31;
        return Integer.hashCode(40) + result;
    }

    @Override
    public final String toString() {
        return "CompressionConfig(maxWidth=1200, maxHeight=1200, maxSizeBytes=200000, initialQuality=85, minQuality=40)";
    }
}
