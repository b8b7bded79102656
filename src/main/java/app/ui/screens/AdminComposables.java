/*
 * Holds eight shared composable wrappers as static finals, so each is built when this class
 * initialises and every caller then reuses the same object. Each call to composableLambdaInstance
 * passes tracking as false, and its first argument is the key the wrapper is registered under.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas for the admin screen, each created once under a fixed key. Several entries
 * reuse lambdas held as fields on DialogTextLambda rather than per-class instances.
 */
public abstract class AdminComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(908876140, false, HomeSingletonContent.INSTANCE);
    /**
     * The DialogTextLambda fields are read while this class initialises, which makes
     * DialogTextLambda initialise first if it has not yet done so.
     */
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(2087258636, false, DialogTextLambda.searchPromptLambda);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(686367147, false, DialogTextLambda.minCharsLambda);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-714524342, false, DialogTextLambda.notFoundLambda);
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(-726719051, false, HomeItemLambda.instance);
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(27340973, false, HomeScreenSpacerLambda.instance);
    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(-1305534735, false, CloseIconLambda4.INSTANCE);
    public static final ComposableLambda eighthLambda = ComposableLambdaKt.composableLambdaInstance(799734419, false, PostAdButtonLabel.INSTANCE);
}
