/*
 * Draws an integer count as a small bold white label. invoke renders count as 12sp bold white text
 * with 8dp horizontal and 2dp vertical padding, unless Compose allows the call to be skipped.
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

import app.compose.functions.ComposableContent;
import app.util.lazy.Unit;

public final class AdminTabLabel implements ComposableContent {
    /**
     * Turned into text with String.valueOf, so 0 shows as "0" and a negative count keeps its minus
     * sign.
     */
    public final int count;
    public final boolean selected;

    public AdminTabLabel(int count, boolean selected) {
        this.count = count;
        this.selected = selected;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The body runs unless the low two bits of the change mask equal 2 and the composer is
        // skipping. For example, changed = 6 gives 6 & 3 = 2, so a skipping composer goes to the
        // else branch and keeps its previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Tracing is guarded so that the start and end events are only emitted while a trace
            // is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1298915406, changed, -1, "com.calvatix.app.ui.screens.AdminTabButton.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:245)");
            }
            // The text colour is always white here, whatever the surrounding theme.
            TextKt.Text__4IGK_g(String.valueOf(this.count), PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl((float) 8), Dp.constructor_impl((float) 2)), Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
