/*
 * Builds the title and navigation-icon composable lambdas once, at class initialisation. Each uses
 * the same key its body passes when tracing.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MyReportsLambdas {

    public static final ComposableLambda navigationIconContent;

    public static final ComposableLambda titleContent;

    static {
        titleContent = ComposableLambdaKt.composableLambdaInstance(462519284, false, MyReportsTitleLambda.INSTANCE);
        navigationIconContent = ComposableLambdaKt.composableLambdaInstance(811463763, false, BackArrowLambda.INSTANCE);
    }
}
