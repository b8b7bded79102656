/*
 * Shows a fixed title string as 17sp semi-bold text. invoke emits it on each composition, unless
 * Compose allows the call to be skipped.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.functions.ComposableContent;
import app.util.lazy.Unit;

public final class LegalTitleText implements ComposableContent {
    /**
     * The string is captured once at construction. Showing a different title needs a new instance.
     */
    public final String text;

    public LegalTitleText(String text) {
        this.text = text;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The title is drawn unless the low two bits of changed equal 2 and the composer reports
        // skipping. In that case skipToGroupEnd reuses the last output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1347822299, changed, -1, "com.calvatix.app.ui.screens.LegalScreen.<anonymous>.<anonymous> (LegalScreen.kt:45)");
            }
            // No modifier is passed, so size and placement come entirely from the caller's layout.
            TextKt.Text__4IGK_g(this.text, null, 0, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
