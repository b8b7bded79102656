/*
 * Draws a single localized edit label, looked up in StringResources.strings, as white 14 sp
 * medium-weight text padded 14 dp horizontally and 8 dp vertically. The shared INSTANCE has no
 * fields, so the label follows whatever the map holds at draw time.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.StringResources;
import app.util.lazy.Unit;
import functions.ComposableContent;

public final class EditTextLambda implements ComposableContent {
    public static final EditTextLambda INSTANCE = new EditTextLambda();

    public EditTextLambda() {
    }

    @Override
    public final Object invoke(Object arg1, Object it) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) it).intValue();
        // The group is skipped only when the low two bits equal 2 and the composer allows it.
        // Otherwise the lookup below runs again on every draw.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1351398162, $changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ListingDetailScreenKt.lambda$1351398162.<anonymous> (ListingDetailScreen.kt:384)");
            }
            // Falls back to the key itself when no translation is present
            String localized = (String) StringResources.strings.get("common.edit");
            // Example: when get returns null for the key, the label reads common.edit itself. A
            // present but empty string is shown as empty, because only null triggers the fallback.
            String text = localized == null ? "common.edit" : localized;
            Modifier modifierPadding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(14), Dp.constructor_impl(8));
            long jSp = TextUnitKt.getSp(14);
            TextKt.Text__4IGK_g(text, modifierPadding_VpY3zN4, Color.Companion.getWhite_0d7_KjU(), jSp, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200112, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
