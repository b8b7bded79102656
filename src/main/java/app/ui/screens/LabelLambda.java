/*
 * Stores the arguments of one AuthScreenKt.authTextField call and replays them with the composer
 * passed to invoke. invoke ignores its changed argument. The first flags word is rebuilt from
 * changedBits with bit 0 set through updateChangedFlags, while changedBits2 is passed on
 * unchanged.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final String subtitle;
    public final ImageVector icon;
    public final int iconTint;
    public final boolean enabled;
    public final int style;
    public final Function0 trailing;
    public final Modifier modifier;
    /**
     * This is the first flags word, OR-ed with 1 before updateChangedFlags, so for example 8
     * becomes 9.
     */
    public final int changedBits;
    /**
     * Unlike the first word, this one is forwarded as is and never goes through
     * updateChangedFlags.
     */
    public final int changedBits2;

    public LabelLambda(String title, Function1 onClick, String subtitle,
        ImageVector icon, int iconTint, boolean enabled,
        int style, Function0 trailing, Modifier modifier, int changedBits, int changedBits2) {
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.icon = icon;
        this.iconTint = iconTint;
        this.enabled = enabled;
        this.style = style;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AuthScreenKt.authTextField(
            this.title, this.onClick, this.subtitle, this.icon, this.iconTint,
            this.enabled, this.style, this.trailing, this.modifier,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
