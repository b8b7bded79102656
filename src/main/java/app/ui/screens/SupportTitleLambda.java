/*
 * Shared single instance of a composable body that draws the support screen title as 17sp semibold
 * text in the theme's primary text color. It skips when allowed. Otherwise it looks up the
 * localized title and emits one Text call, inside trace markers when tracing is on.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.core.ComposableContent;
import app.theme.AppColors;
import app.ui.StringResources;
import app.util.lazy.Unit;

public final class SupportTitleLambda implements ComposableContent {
    public static final SupportTitleLambda INSTANCE = new SupportTitleLambda();

    @Override // app.compose.core.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two bits of the changed flags equal 2 and the composer reports
        // that it may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(956120172, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$SupportScreenKt.lambda$956120172.<anonymous> (SupportScreen.kt:100)");
            }
            // Falls back to the key support.title as the display text when no translation is
            // stored.
            String title = (String) StringResources.strings.get("support.title");
            TextKt.Text__4IGK_g(title == null ? "support.title" : title, null, AppColors.textPrimary(composer), TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
