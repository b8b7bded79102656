/*
 * Draws the admin screen title as semibold text, with the string taken from the translation table.
 * It holds no state, so one shared instance serves every call.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdminTitleText implements Function2 {
    public static final AdminTitleText INSTANCE = new AdminTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer is skipping, the
        // previous output is kept and nothing is drawn again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1736878776, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AdminScreenKt.lambda$1736878776.<anonymous> (AdminScreen.kt:101)");
            }
            // A missing key falls back to the key itself, so with no entry the screen shows the
            // literal admin.title.
            String str = (String) StringResources.translations.get("admin.title");
            if (str == null) {
                str = "admin.title";
            }
            TextKt.Text__4IGK_g(str, null, 0, 0, null, FontWeight.Companion.getSemiBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
