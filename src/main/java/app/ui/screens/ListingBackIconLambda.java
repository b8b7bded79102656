/*
 * Draws a 20 dp white back arrow labelled "Back" for accessibility, through one stateless shared
 * instance.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public final class ListingBackIconLambda implements m5.n {

    public static final ListingBackIconLambda instance = new ListingBackIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Draws unless the low two bits of the flags equal 2 while the composer allows skipping,
        // in which case the whole group is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-989790981, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ListingDetailScreenKt.lambda$-989790981.<anonymous> (ListingDetailScreen.kt:369)");
            }
            // Unlike the other back icon, this one has a content description, a fixed size and a
            // white tint, so it reads no theme color through the composer.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 20)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return x4.c0_2.a;
    }
}
