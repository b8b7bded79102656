/*
 * Restart lambda that replays MessagesScreenKt.GradientAvatar with the captured label, float value
 * and modifier. The incoming flags are only type-checked by the cast. The callee receives the
 * stored flags instead, with bit 0 set and passed through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Restart lambda for GradientAvatar.
 */
public final class FloatLabelContent implements ComposableContent {
    public final String label;

    public final float weight;

    public final Modifier modifier;

    public final int changed;

    public FloatLabelContent(String label, float weight, Modifier modifier, int changed) {
        this.label = label;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        MessagesScreenKt.GradientAvatar(label, weight, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
