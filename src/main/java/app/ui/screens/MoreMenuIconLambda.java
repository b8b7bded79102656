/*
 * Draws a 20 dp vertical-dots menu icon in white with a fixed content description, as content with
 * no state shared through INSTANCE.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import app.util.lazy.Unit;
import functions.ComposableContent;

public final class MoreMenuIconLambda implements ComposableContent {
    public static final MoreMenuIconLambda INSTANCE = new MoreMenuIconLambda();

    public MoreMenuIconLambda() {
    }

    @Override
    public final Object invoke(Object arg1, Object it) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) it).intValue();
        // When the low two bits of the mask are 2 and the composer is skipping, the icon stays as
        // last drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(735070679, $changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ListingDetailScreenKt.lambda$735070679.<anonymous> (ListingDetailScreen.kt:400)");
            }
            // The tint is a fixed white, so unlike the icons tinted through AppColors it does not
            // follow the theme. The content description gives the icon an accessible name for
            // screen readers.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "\u041c\u0435\u043d\u044e", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), Color.Companion.getWhite_0d7_KjU(), $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
