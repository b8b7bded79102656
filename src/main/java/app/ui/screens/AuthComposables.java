/*
 * Four shared composable wrappers, built when this class initialises and reused by every caller,
 * each wrapping a function object under its own key with tracking turned off. The third takes its
 * body from a field of ComposableSingletonsSettings rather than from an INSTANCE singleton.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(956120172, false, SupportTitleLambda.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-418402579, false, SupportBackArrowLambda.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1991033209, false, ComposableSingletonsSettings.settingsLambda);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1719926296, false, SupportSuccessContent.INSTANCE);
}
