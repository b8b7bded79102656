/*
 * Draws the back arrow for the listing-detail top bar from a single shared instance. Unless the
 * runtime skips it, it shows the auto-mirrored arrow at 20 dp in white.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Back arrow icon for the listing-detail top bar.
 */
public final class ListingDetailBackIcon implements ComposableContent {
    public static final ListingDetailBackIcon INSTANCE = new ListingDetailBackIcon();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The body runs unless the low two flag bits equal 2 while the composer is skipping.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-61712108, flags, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ListingDetailScreenKt.lambda$-61712108.<anonymous> (ListingDetailScreen.kt:728)");
            }

            ImageVector backIcon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            // White is a fixed constant here rather than a theme lookup, so the tint does not
            // follow a theme change.
            long tint = Color.Companion.getWhite_0d7_KjU();
            Modifier iconModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20));
            // The description is a literal English word, not a translation lookup, so it stays the
            // same in every locale.
            IconKt.Icon_ww6aTOc(backIcon, "Back", iconModifier, tint, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
