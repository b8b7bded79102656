/*
 * Draws a semibold title whose text is looked up under "my_reports.title" in
 * StringResources.translations. It captures nothing, so the single shared INSTANCE is reused.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.StringResources;

public final class MyReportsTitleLambda implements m5.n {
    public static final MyReportsTitleLambda INSTANCE = new MyReportsTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the low two flag bits are 2 and the composer permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462519284, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$MyReportsScreenKt.lambda$462519284.<anonymous> (MyReportsScreen.kt:52)");
            }
            // The lookup runs on every composition. When get returns null, the key itself is
            // shown, so the title reads my_reports.title rather than being empty.
            String string = StringResources.translations.get("my_reports.title");
            TextKt.Text__4IGK_g(string == null ? "my_reports.title" : string, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
