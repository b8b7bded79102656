/*
 * Holds Kotlin's COROUTINE_SUSPENDED marker in a static field for code that checks for suspension.
 */
package app.util.lazy;

public abstract class CoroutineSingletons {
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
