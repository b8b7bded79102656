/*
 * Draws one segment label whose look depends on the captured selected flag: selected text is
 * semi-bold and white, while unselected text is normal weight in the secondary text color. Both
 * cases use 13 sp centered text padded 16 dp horizontally and 12 dp vertically.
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

import app.theme.AppColors;
import app.util.lazy.Unit;
import functions.ComposableContent;

public final class SubcategoryLabelLambda implements ComposableContent {
    public final boolean $selected;
    public final String $text;

    public SubcategoryLabelLambda(boolean selected, String text) {
        this.$selected = selected;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // Skipping here relies on the changed mask. The selected and text values are fixed per
        // instance, so showing a different state needs a new instance.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-125715092, intValue, -1, "com.calvatix.app.ui.screens.FoodSubcategorySegmentControl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostAdScreen.kt:890)");
            }
            Modifier modifierPadding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(12));
            int textAlignCenter_e0LSkKk = TextAlign.Companion.getCenter_e0LSkKk();
            long jSp = TextUnitKt.getSp(13);
            boolean selected = this.$selected;
            FontWeight fontWeightNormal = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            // The color choice calls the composable AppColors.textSecondary only in the unselected
            // case, so it is wrapped in a replace group. When the selection flips, the runtime
            // replaces that group's contents instead of reading slots left by the other branch.
            composer.startReplaceGroup(-553105914);
            long color = selected ? Color.Companion.getWhite_0d7_KjU() : AppColors.textSecondary(composer);
            composer.endReplaceGroup();
            TextKt.Text__4IGK_g(this.$text, modifierPadding_VpY3zN4, color, jSp, null, fontWeightNormal, null, 0L, null, TextAlign.box_impl(textAlignCenter_e0LSkKk), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
