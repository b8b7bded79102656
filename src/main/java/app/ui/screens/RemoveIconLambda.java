/*
 * Draws a small white close (X) icon labelled Remove, fixed at 14 dp square; a single stateless
 * instance is shared by all callers.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveIconLambda implements Function2 {
    public static final RemoveIconLambda INSTANCE = new RemoveIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask are 2 and the composer is able to skip, the
        // icon is left as it was last drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1849454694, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$-1849454694.<anonymous> (PostAdScreen.kt:1651)");
            }
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            Color.Companion companion = Color.Companion;
            // The white comes from Color.Companion, not the app theme, so it does not follow theme
            // changes. size_3ABfNKs sets both the width and the height to 14 dp.
            IconKt.Icon_ww6aTOc(close, "Remove", SizeKt.size_3ABfNKs(Modifier.Companion, DpKt.getDp(14)), companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
