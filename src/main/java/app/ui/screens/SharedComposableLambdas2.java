/*
 * Creates the header and card composable lambdas once, when the class is first initialised. Each
 * has its own fixed key and wraps a shared source instance.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposableLambdas2 {

    public static final ComposableLambda headerContent;

    public static final ComposableLambda cardContent;

    static {
        cardContent = ComposableLambdaKt.composableLambdaInstance(1608541235, false, CardLambdaSource.CONTENT);
        headerContent = ComposableLambdaKt.composableLambdaInstance(1091610515, false, HeaderLambdaSource.INSTANCE);
    }
}
