/*
 * Holds one shared composable lambda wrapping LegalScreenCloseIcon. It is created once when the
 * class loads and keyed with the same number the icon uses in its trace event.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable singleton lambdas for the legal screen.
 */
public abstract class LegalScreenLambdas {
    public static final ComposableLambda legalScreenLambda = ComposableLambdaKt.composableLambdaInstance(1729423910, false, LegalScreenCloseIcon.INSTANCE);
}
