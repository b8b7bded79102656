/*
 * Immutable pair of two long values, set once by the constructor.
 */
package app.loader;

public final class LongPair {
    public LongPair(long first, long second, int implicitlyNonnull) {
        this.first = first;
        this.second = second;
    }

    public final long first;
    public final long second;

}
