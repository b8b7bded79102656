/*
 * Draws the auto-mirrored back-arrow icon with the content description "Back", passing no size or
 * tint of its own. It captures nothing, so the single shared INSTANCE is reused.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackArrowLambda implements m5.n {
    public static final BackArrowLambda INSTANCE = new BackArrowLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the low two flag bits are 2 and the composer permits skipping.
        // Trace events open and close only while tracing is active.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(811463763, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$MyReportsScreenKt.lambda$811463763.<anonymous> (MyReportsScreen.kt:59)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
