/*
 * Draws the leading icon of an authentication text field. When the runtime does not skip it, the
 * stored icon is shown at 20 dp in the theme's secondary text color. The color is read through the
 * composer on each run, so a theme change is picked up on recomposition.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;
import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Composable content for AuthTextField leading icon.
 */
public final class AuthTextFieldIcon implements ComposableContent {
    public final ImageVector icon;

    public AuthTextFieldIcon(ImageVector icon) {
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1403363464, flags, -1, "com.calvatix.app.ui.screens.AuthTextField.<anonymous> (AuthScreen.kt:1029)");
            }

            long iconColor = AppColors.textSecondary(composer);
            Modifier iconModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20));
            // A null content description leaves the icon without an accessibility label, which
            // treats it as decorative next to the field's own text.
            IconKt.Icon_ww6aTOc(icon, null, iconModifier, iconColor, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
