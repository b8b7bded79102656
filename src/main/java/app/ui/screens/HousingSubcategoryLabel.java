/*
 * Draws one option label of a segmented control: the stored text, centered at 13 sp, with 16 dp of
 * horizontal and 12 dp of vertical padding. The selected flag chooses both the weight and the
 * color. A selected label is semibold and white, and an unselected one is normal weight in the
 * theme's secondary text color.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.core.ComposableContent;
import app.theme.AppColors;

public final class HousingSubcategoryLabel implements ComposableContent {
    public final boolean selected;
    public final String label;

    public HousingSubcategoryLabel(boolean selected, String label) {
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        int $dirty = ((Number) _changed).intValue();
        // The body runs unless the low two bits of the changed word are 2 and the composer is
        // skipping, in which case the previous label is kept.
        if ((($dirty & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(506152968, $dirty, -1, "com.calvatix.app.ui.screens.HousingSubcategorySegmentControl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostAdScreen.kt:799)");
            }
            boolean selected = this.selected;
            // The weight is chosen without a composable call, so it needs no group of its own.
            FontWeight weight = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            // Only the unselected branch calls a composable theme getter, so the choice is wrapped
            // in a replace group to keep Compose's positional memory aligned when selected flips.
            composer.startReplaceGroup(1081711010);
            long color = selected ? Color.Companion.getWhite_0d7_KjU() : AppColors.textSecondary(composer);
            composer.endReplaceGroup();
            // Both the color and the weight chosen above feed this call, so changing the selected
            // styling means editing the two expressions, not this line.
            TextKt.Text__4IGK_g(this.label, PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl((float) 16), Dp.constructor_impl((float) 12)), color, TextUnitKt.getSp(13), null, weight, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return x4.c0_2.a;
    }
}
