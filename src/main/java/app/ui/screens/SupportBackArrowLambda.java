/*
 * Draws the auto-mirrored back-arrow icon labelled "Back", tinted with the theme's primary text
 * colour. It captures nothing, so the single shared INSTANCE is reused.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;

public final class SupportBackArrowLambda implements m5.n {
    public static final SupportBackArrowLambda INSTANCE = new SupportBackArrowLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the low two flag bits are 2 and the composer permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-418402579, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$SupportScreenKt.lambda$-418402579.<anonymous> (SupportScreen.kt:109)");
            }
            // The tint is passed explicitly and read from AppColors through the composer on each
            // run, so it follows the active theme.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, AppColors.textPrimary(composer), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
