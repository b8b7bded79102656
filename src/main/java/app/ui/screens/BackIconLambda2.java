/*
 * Draws a back-arrow icon tinted with the primary text color and without a content description,
 * through one stateless shared instance labelled for PostAdScreen in its trace.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;

public final class BackIconLambda2 implements m5.n {

    public static final BackIconLambda2 instance = new BackIconLambda2();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skips only when the low two bits of the flags are 2 and the composer allows skipping;
        // otherwise it draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1543225692, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$1543225692.<anonymous> (PostAdScreen.kt:484)");
            }
            // The auto-mirrored arrow flips direction in right-to-left layouts.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, AppColors.textPrimary(composer), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
