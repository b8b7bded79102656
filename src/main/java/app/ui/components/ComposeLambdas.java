/*
 * Holds three shared, untracked ComposableLambda instances, each created once at class load around
 * a singleton block under its own fixed integer key.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-602428907, false, ReportSheetCancelLabel.INSTANCE);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1497056534, false, ReportSheetOkLabel.INSTANCE);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(101164126, false, ScreenFunctions.INSTANCE);
}
