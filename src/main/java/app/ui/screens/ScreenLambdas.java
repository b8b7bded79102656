/*
 * Holds five shared ComposableLambda wrappers, each created once at class initialization. Every
 * wrapper is made from a fixed key, an untracked flag of false, and a static instance body defined
 * in another class.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    /**
     * Key 289760126 is the same id that SettingsIconLambda passes to its trace start.
     */
    public static final ComposableLambda settingsIcon = ComposableLambdaKt.composableLambdaInstance(289760126, false, SettingsIconLambda.instance);
    public static final ComposableLambda adminPanelTitle = ComposableLambdaKt.composableLambdaInstance(707000378, false, AdminPanelTitle.instance);
    public static final ComposableLambda profileBottomSpacer = ComposableLambdaKt.composableLambdaInstance(-2123489037, false, ProfileBottomSpacer.instance);
    public static final ComposableLambda moreMenuIcon = ComposableLambdaKt.composableLambdaInstance(-917433774, false, MoreMenuIcon.instance);
    public static final ComposableLambda signInButtonLabel = ComposableLambdaKt.composableLambdaInstance(-2059584018, false, SignInButtonLabel.instance);
}
