/*
 * Draws a 32 dp warning icon in the brand primary colour with no content description. It captures
 * nothing, so the single shared INSTANCE is reused.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

public final class WarningIconLambda implements m5.n {
    public static final WarningIconLambda INSTANCE = new WarningIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the low two flag bits are 2 and the composer permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1610248348, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AccountManagementScreenKt.lambda$-1610248348.<anonymous> (AccountManagementScreen.kt:53)");
            }
            // The null description leaves the icon without a spoken label for accessibility
            // services. The colour is read straight from the AppColors.brandPrimary field rather
            // than resolved through the composer, unlike the tints looked up per theme.
            IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32)), AppColors.brandPrimary, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
