/*
 * Holds two composable lambdas that are built once, when the class is initialised. Each wraps a
 * shared source instance under its own fixed key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder2 {

    public static final ComposableLambda contentFromSourceB;

    public static final ComposableLambda contentFromSourceA;

    static {
        // The false argument creates each lambda without tracking.
        contentFromSourceA = ComposableLambdaKt.composableLambdaInstance(-933633763, false, ComposableLambdaSourceA.INSTANCE);
        contentFromSourceB = ComposableLambdaKt.composableLambdaInstance(-1110598695, false, ComposableLambdaSourceB.INSTANCE);
    }
}
