/*
 * Renders the default vertical three-dot icon at 20 dp in the theme's secondary text color,
 * labelled "Menu" for accessibility, as a stateless singleton that skips when unchanged.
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

import app.compose.core.ComposableContent;
import app.theme.AppColors;

public final class MoreMenuIcon implements ComposableContent {
    /**
     * One shared instance is enough because the content reads no per-call fields.
     */
    public static final MoreMenuIcon instance = new MoreMenuIcon();

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        int $dirty = ((Number) _changed).intValue();
        // With low bits equal to 2 and a skipping composer the icon is reused; any other
        // combination draws it again.
        if ((($dirty & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-917433774, $dirty, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-917433774.<anonymous> (ProfileScreen.kt:396)");
            }
            // "Menu" is the spoken description; changing it here relabels the icon for screen
            // readers.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Menu", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 20)), AppColors.textSecondary(composer), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return x4.c0_2.a;
    }
}
