/*
 * Replays AuthScreenKt.socialButton with the stored label, content slot, two long colors, a Color
 * tint, a click callback and two booleans whenever invoke runs with a composer. invoke ignores its
 * changed argument. The flags word is rebuilt from changedBits with bit 0 set, and extraFlags is
 * passed as is.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts the social button with the captured arguments on recomposition. */
public final class TextLambda implements Function2 {
    public final String label;
    public final Function2 content;
    /**
     * containerColor and contentColor are raw longs that share a type, so their order in the call
     * decides which color goes where. tint, by contrast, is held as a Color object.
     */
    public final long containerColor;
    public final long contentColor;
    public final Color tint;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    /**
     * invoke ORs in bit 0 before updateChangedFlags, so for example 6 becomes 7.
     */
    public final int changedBits;
    /**
     * This word is forwarded unchanged and never goes through updateChangedFlags.
     */
    public final int extraFlags;

    public TextLambda(String label, Function2 content, long containerColor,
        long contentColor, Color tint, Function0 onClick,
        boolean enabled, boolean selected, int changedBits, int extraFlags) {
        this.label = label;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tint = tint;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AuthScreenKt.socialButton(
            this.label, this.content, this.containerColor, this.contentColor, this.tint,
            this.onClick, this.enabled, this.selected,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
