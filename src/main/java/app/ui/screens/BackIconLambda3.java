/*
 * Draws a 28 dp chevron-left icon with the description "Back", tinted with AppColors.brandPrimary.
 * It does this from a singleton composable body that takes a composer and a changed-flags integer.
 * invoke either skips the group or draws inside an optional trace section, and it returns Unit in
 * both cases.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda3 implements Function2 {
    /**
     * One shared instance is enough because the body captures no state and reads only its two
     * arguments.
     */
    public static final BackIconLambda3 instance = new BackIconLambda3();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 0 or
        // 1 always draws.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // The start and end trace calls are each gated on isTraceInProgress, so no trace call
            // is made when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1450017824, ((Number) changed).intValue(), -1, "com.calvatix.app.ui.screens.ComposableSingletons$CategoryDetailScreenKt.lambda$1450017824.<anonymous> (CategoryDetailScreen.kt:229)");
            }

            IconKt.Icon_ww6aTOc(ChevronLeftKt.getChevronLeft(Icons.Default.INSTANCE), "Back", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), AppColors.brandPrimary, (Composer) composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
