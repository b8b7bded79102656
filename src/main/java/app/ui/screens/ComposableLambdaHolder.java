/*
 * Holds three shared composable lambdas, created once at class load. Each wraps a singleton body
 * under a fixed key, with tracking disabled.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1450017824, false, BackIconLambda3.instance);
    /**
     * Wraps the category detail item body exposed by ListItemLambdas.
     */
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(873233229, false, ListItemLambdas.categoryDetailItem);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(1170096246, false, AddListingButtonText.instance);
}
