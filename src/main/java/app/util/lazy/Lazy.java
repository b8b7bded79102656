/*
 * Contract for a value produced on demand, with a check for whether it exists yet.
 */
package app.util.lazy;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
