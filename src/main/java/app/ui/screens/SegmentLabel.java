/*
 * Draws a centred segment label whose weight and colour follow selected. It is semi-bold white
 * when selected, and normal weight in the theme's secondary text colour otherwise. The text has
 * 16dp horizontal and 12dp vertical padding.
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

import app.compose.functions.ComposableContent;
import app.theme.AppColors;
import app.util.lazy.Unit;

public final class SegmentLabel implements ComposableContent {
    public final String label;
    public final boolean selected;

    /**
     * Takes selected before label, which is the reverse of the field order.
     */
    public SegmentLabel(boolean selected, String label) {
        this.selected = selected;
        this.label = label;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The label is drawn unless the low two bits of changed equal 2 and the composer is
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1679421642, changed, -1, "com.calvatix.app.ui.screens.ListingsSubcategorySegmentControl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostAdScreen.kt:845)");
            }
            Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl((float) 16), Dp.constructor_impl((float) 12));
            long sp = TextUnitKt.getSp(13);
            FontWeight normal = this.selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            // One branch of the colour choice calls the composable AppColors.textSecondary and the
            // other does not. The replace group keeps the composer's slot layout consistent when
            // selected flips between compositions.
            composer.startReplaceGroup(-983492124);
            long white_0d7_KjU = this.selected ? Color.Companion.getWhite_0d7_KjU() : AppColors.textSecondary(composer);
            composer.endReplaceGroup();
            // Text is centred within its padded box. The label string is shown as given, with no
            // translation lookup.
            TextKt.Text__4IGK_g(this.label, padding_VpY3zN4, white_0d7_KjU, sp, null, normal, null, 0, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0, 0, false, 0, 0, null, null, composer, 3072, 0, 130512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
