/*
 * Merges an incoming value into an existing one and returns the result.
 */
package app.matcher;

public interface Combiner {
    Object combine(Object existing, Object incoming);
}
