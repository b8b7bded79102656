/*
 * Draws a 20 dp refresh icon with the description "Retry", tinted with a fixed color built by
 * ColorKt.Color from a long literal. It does this from a singleton composable body. invoke skips
 * when the flags and composer allow it; otherwise it draws inside an optional trace section. It
 * returns Unit either way.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryIconLambda implements Function2 {
    public static final RetryIconLambda instance = new RetryIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The body is skipped only when changed & 3 equals 2 and getSkipping is true. For example,
        // changed 10 gives 2 and may skip, while changed 9 draws.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Both trace calls are gated on isTraceInProgress, so they stay paired and are not
            // made when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1002236811, ((Number) changed).intValue(), -1, "com.calvatix.app.ui.screens.ComposableSingletons$MyListingsScreenKt.lambda$-1002236811.<anonymous> (MyListingsScreen.kt:702)");
            }

            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Default.INSTANCE), "Retry", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), ColorKt.Color(4278221567L), (Composer) composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
