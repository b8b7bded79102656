/*
 * Creates seven ComposableLambda wrappers once, at class load, each pairing a fixed key with
 * shared content. Field names need not match the content: emptyStateLambda wraps SettingsTitleText
 * and settingsLegalLambda wraps SignOutButtonContent.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas2 {
    /**
     * Two fields reuse objects held in DialogTextLambda, so that class initialises first.
     */
    public static final ComposableLambda authLambda = ComposableLambdaKt.composableLambdaInstance(-754674, false, DialogTextLambda.signOutLambda);
    public static final ComposableLambda authFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1725362996, false, DialogTextLambda.cancelSettingsLambda);
    public static final ComposableLambda adminRowLambda = ComposableLambdaKt.composableLambdaInstance(-954090969, false, ComposableSingletonsSettings.adminRowLambda);
    public static final ComposableLambda adminHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1816395130, false, ComposableSingletonsSettings.adminHeaderLambda);
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1532957430, false, SettingsTitleText.INSTANCE);
    /**
     * The key equals the trace key used inside SettingsBackIconLambda.
     */
    public static final ComposableLambda settingsBackIconLambda = ComposableLambdaKt.composableLambdaInstance(-604942965, false, SettingsBackIconLambda.INSTANCE);
    public static final ComposableLambda settingsLegalLambda = ComposableLambdaKt.composableLambdaInstance(-225106124, false, SignOutButtonContent.INSTANCE);
}
