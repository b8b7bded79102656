/*
 * Single shared no-result value, returned by the composable bodies; it prints as kotlin.Unit.
 */
package app.util.lazy;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
