/*
 * Draws the settings icon from a singleton composable body, tinted with AppColors.textPrimary. Its
 * description is looked up from StringResources.translations. invoke skips or draws, with optional
 * tracing, following the same changed-bits rule as the sized icons.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.AppColors;
import app.ui.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconLambda implements Function2 {
    public static final SettingsIconLambda instance = new SettingsIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(289760126, ((Number) changed).intValue(), -1, "com.calvatix.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$289760126.<anonymous> (ProfileScreen.kt:93)");
            }

            // When the map has no entry for the key, the key text itself becomes the description.
            // This means the Icon never receives a null description from this path.
            String lookup = (String)StringResources.translations.get("profile.settings");
            // The modifier is passed as null with the literal 4 as the last argument, and no size
            // is applied here, unlike the sized icons. The tint is read through the composer on
            // each run that is not skipped.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Default.INSTANCE), lookup != null ? lookup : "profile.settings", (Modifier)null, AppColors.textPrimary((Composer)composer), (Composer)composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
