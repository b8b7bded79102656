/*
 * Draws the close icon of the legal screen as the auto-mirrored back arrow, so right-to-left
 * layouts show it flipped. One shared instance serves every composition. The only per-run work is
 * the skip check and looking up the localized description.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.StringResources;
import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Close icon for the legal screen, drawn as the auto-mirrored back arrow.
 */
public final class LegalScreenCloseIcon implements ComposableContent {
    public static final LegalScreenCloseIcon INSTANCE = new LegalScreenCloseIcon();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer is
        // skipping.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1729423910, flags, -1, "com.calvatix.app.ui.screens.ComposableSingletons$LegalScreenKt.lambda$1729423910.<anonymous> (LegalScreen.kt:53)");
            }

            ImageVector backIcon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            // Falls back to the key itself when no translation exists
            String desc = (String) StringResources.translations.get("common.close");
            // Unlike the decorative icons elsewhere, this one passes a content description, so
            // accessibility services can announce the close action.
            IconKt.Icon_ww6aTOc(backIcon, desc == null ? "common.close" : desc, null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
