/*
 * Draws a 16 dp filled close icon with the content description "Close" in the secondary text
 * color, as content with no state shared through INSTANCE.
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
import app.util.lazy.Unit;
import functions.ComposableContent;

public final class CloseIconLambda2 implements ComposableContent {
    public static final CloseIconLambda2 INSTANCE = new CloseIconLambda2();

    public CloseIconLambda2() {
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // This is the inverse of the usual skip test. It draws unless the low two bits of the
        // changed mask equal 2 and the composer is skipping; in that case the else branch skips
        // the group.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1240364458, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AuthScreenKt.lambda$-1240364458.<anonymous> (AuthScreen.kt:517)");
            }
            // AppColors.textSecondary takes the composer, so the tint is read during composition
            // on each draw, unlike the plain color field used for the check icon.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), AppColors.textSecondary(composer), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
