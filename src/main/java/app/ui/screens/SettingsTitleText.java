/*
 * Shows the translated settings title in 17 sp semi-bold text. It captures nothing, so a single
 * shared instance is used.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTitleText implements Function2 {
    public static final SettingsTitleText instance = new SettingsTitleText();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // Skips drawing when the low two bits of changed equal 2 and the composer may skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1532957430, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1532957430.<anonymous> (SettingsScreen.kt:76)");
        }
        // Translation lookup by key.
        String settings = (String) StringResources.translations.get("profile.settings");
        if (settings == null) {
            // A missing entry falls back to the key itself, so an untranslated build shows
            // "profile.settings".
            settings = "profile.settings";
        }
        // Size and weight are fixed here; color and the remaining text options are passed as zero
        // or null values.
        TextKt.Text__4IGK_g(settings, null, 0L, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
