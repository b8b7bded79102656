/*
 * Draws a 16 dp close icon labelled "Cancel" and tinted with the theme's tertiary text colour. It
 * captures nothing, so the single shared INSTANCE is reused.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

public final class CloseIconLambda4 implements m5.n {
    public static final CloseIconLambda4 INSTANCE = new CloseIconLambda4();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the low two flag bits are 2 and the composer permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1305534735, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-1305534735.<anonymous> (HomeScreen.kt:596)");
            }
            // The tint is read from AppColors through the composer on each run, so it follows the
            // active theme rather than being fixed when the instance is created.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Cancel", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), AppColors.textTertiary(composer), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
