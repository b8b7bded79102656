/*
 * Holds four shared composable lambdas, each wrapping a content singleton under its own fixed key.
 * They are built once when the class loads, so every caller gets the same lambda objects on every
 * composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposableLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1736878776, false, AdminTitleText.instance);
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(1225499257, false, BackIconLambda.instance);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(725013190, false, DismissButtonContent.instance);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(422073224, false, DeleteListingButtonContent.instance);
}
