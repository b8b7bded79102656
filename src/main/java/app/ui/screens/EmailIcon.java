/*
 * Renders the default Material email icon at 20 dp in the theme's secondary text color, with no
 * content description, as a stateless singleton content block that skips when its changed bits
 * report no change.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.core.ComposableContent;
import app.theme.AppColors;

public final class EmailIcon implements ComposableContent {
    public static final EmailIcon instance = new EmailIcon();

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        int $dirty = ((Number) _changed).intValue();
        // Skipping needs both conditions: low bits equal to 2 and a composer that allows skipping;
        // a forced call with bit 0 set, such as 3, always draws.
        if ((($dirty & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1750058247, $dirty, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AuthScreenKt.lambda$-1750058247.<anonymous> (AuthScreen.kt:430)");
            }
            // A null content description gives the icon no accessibility label, so screen readers
            // treat it as decoration.
            IconKt.Icon_ww6aTOc(EmailKt.getEmail(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 20)), AppColors.textSecondary(composer), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the icon from the last composition stays as it was.
            composer.skipToGroupEnd();
        }
        return x4.c0_2.a;
    }
}
