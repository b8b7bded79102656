/*
 * Captures every argument of an email form section so that Compose can restart that section on its
 * own. When invoked with a composer, it replays the stored fields into AuthScreenKt.emailSection
 * in the same order. It sets the force bit on the first flag word so the restarted section
 * recomposes instead of skipping. The changed argument passed to invoke is ignored, and the two
 * stored flag words are used instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FormFieldContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String value;
    public final boolean isRequired;
    public final String hint;
    public final boolean isError;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onDone;
    public final Function0 onClick;
    public final Function0 onClear;
    public final Function0 onDismiss;
    public final boolean isFocused;
    public final Function1 onKeyEvent;
    /**
     * The caller's first changed-flag word; changedFlags1 carries a second word because fifteen
     * parameters do not fit in one.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public FormFieldContent(boolean enabled, String title, String subtitle, String value, boolean isRequired, String hint, boolean isError, Function1 onValueChange, Function1 onFocusChange, Function1 onDone, Function0 onClick, Function0 onClear, Function0 onDismiss, boolean isFocused, Function1 onKeyEvent, int changedFlags, int changedFlags1) {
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
        // OR-ing 1 sets the force bit, so a saved word of 6 becomes 7 before updateChangedFlags
        // adjusts it for the restart.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Only the first word carries the force bit, so the second word is passed through
        // updateChangedFlags as saved.
        int $default = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        AuthScreenKt.emailSection(this.enabled, this.title, this.subtitle, this.value, this.isRequired, this.hint, this.isError, this.onValueChange, this.onFocusChange, this.onDone, this.onClick, this.onClear, this.onDismiss, this.isFocused, this.onKeyEvent, composer, $force, $default);
        // The section's own output is discarded here, and the restart reports only Unit.
        return kotlin.Unit.INSTANCE;
    }
}
