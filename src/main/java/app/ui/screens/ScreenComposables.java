/*
 * Seven shared composable wrappers, each built when this class initialises with tracking off,
 * keyed by its first argument, and reused by every caller.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    /**
     * The first body comes from a static field of DialogTextLambda, which is read while this class
     * initialises.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1231729560, false, DialogTextLambda.secondLambda);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1610248348, false, WarningIconLambda.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-2003247293, false, AccountDeleteTitleLambda.INSTANCE);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1559037018, false, AccountManagementHeaderLambda.INSTANCE);
    /**
     * This key equals the trace key used inside CloseIconLambda, so both refer to the same number.
     */
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(1625408679, false, CloseIconLambda.INSTANCE);
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(-1085761733, false, AccountDeletionWarning.INSTANCE);
    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(-172041520, false, DeleteAccountButtonLambda.instance);
}
