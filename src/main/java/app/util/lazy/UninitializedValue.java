/*
 * Sentinel whose single instance marks a lazy value that has not been stored yet.
 */
package app.util.lazy;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
