package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;
import app.compose.core.ValueCallback;

/**
 * Restart lambda for the email section; the arguments span two flag words because there are too
 * many for one.
 */
public final class FormFieldContent implements ComposableContent {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String value;
    public final boolean isRequired;
    public final String hint;
    public final boolean isError;
    public final ValueCallback onValueChange;
    public final ValueCallback onFocusChange;
    public final ValueCallback onDone;
    public final NodeFactory onClick;
    public final NodeFactory onClear;
    public final NodeFactory onDismiss;
    public final boolean isFocused;
    public final ValueCallback onKeyEvent;
    public final int changedFlags;
    public final int changedFlags1;

    public FormFieldContent(boolean enabled, String title, String subtitle, String value, boolean isRequired, String hint, boolean isError, ValueCallback onValueChange, ValueCallback onFocusChange, ValueCallback onDone, NodeFactory onClick, NodeFactory onClear, NodeFactory onDismiss, boolean isFocused, ValueCallback onKeyEvent, int changedFlags, int changedFlags1) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.isRequired = isRequired;
        this.hint = hint;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
        this.onClick = onClick;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
        this.isFocused = isFocused;
        this.onKeyEvent = onKeyEvent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // Setting bit 1 forces recomposition on restart.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second changed word is passed on without the force bit, since the force bit belongs
        // only in the first word.
        int $default = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        AuthScreenKt.emailSection(this.enabled, this.title, this.subtitle, this.value, this.isRequired, this.hint, this.isError, this.onValueChange, this.onFocusChange, this.onDone, this.onClick, this.onClear, this.onDismiss, this.isFocused, this.onKeyEvent, composer, $force, $default);
        return x4.c0_2.a;
    }
}
