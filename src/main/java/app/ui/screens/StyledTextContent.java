/*
 * Restart lambda for StyledText. It stores the kind, enabled flag, text, modifier and changed
 * flags of one call, and replays StyledTextKt.StyledText with them when the runtime recomposes the
 * scope.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Composable content for StyledText.
 */
public final class StyledTextContent implements ComposableContent {
    public final int kind;
    public final boolean enabled;

    public final String text;

    public final Modifier modifier;

    public final int changed;

    public StyledTextContent(int kind, boolean enabled, String text, Modifier modifier, int changed) {
        this.kind = kind;
        this.enabled = enabled;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 set on the stored flags marks the replay as forced. The flags passed to invoke are
        // only type-checked and then dropped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StyledTextKt.StyledText(kind, enabled, this.text, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
