/*
 * Calls the profile menu item composable again with the arguments captured at construction. This
 * lets the item be drawn later from its stored icon, tint, label, badge and click callback. Only
 * the composer comes from the call.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {

    public final ImageVector icon;

    /**
     * Change flags captured from the original call; invoke sets their lowest bit before handing
     * them to updateChangedFlags.
     */
    public final int changed;

    public final long tint;

    /**
     * Default-argument flags, passed through unchanged.
     */
    public final int defaults;

    public final String label;

    /**
     * Nullable badge count, forwarded as is without a check here.
     */
    public final Integer badgeCount;

    public final long badgeColor;

    public final Function0 onClick;

    public IconButtonComposable(ImageVector icon, long tint, String label, Integer badgeCount, long badgeColor, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.tint = tint;
        this.label = label;
        this.badgeCount = badgeCount;
        this.badgeColor = badgeColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // arg2 is only cast to Integer above. The flags used here come from the stored changed
        // value with its lowest bit set, not from arg2.
        ProfileScreenKt.ProfileMenuItem(icon, tint, label, badgeCount, badgeColor, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}
