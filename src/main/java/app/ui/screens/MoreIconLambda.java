/*
 * Draws a 20 dp vertical "more" icon with the description "More options" from a singleton
 * composable body. Its tint comes from AppColors.textTertiary, which is read through the composer.
 * invoke skips when allowed; otherwise it draws inside an optional trace section.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreIconLambda implements Function2 {
    public static final MoreIconLambda instance = new MoreIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it can skip. For example, changed 6 may skip, while changed 4 draws.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1665427239, ((Number) changed).intValue(), -1, "com.calvatix.app.ui.screens.ComposableSingletons$MyListingsScreenKt.lambda$-1665427239.<anonymous> (MyListingsScreen.kt:484)");
            }

            // The tint is read inside the composition, so it is looked up again on every run that
            // is not skipped. The values 432 and 0 are passed to Icon as literals.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Default.INSTANCE), "More options", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), AppColors.textTertiary((Composer)composer), (Composer)composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
