/*
 * Draws the auto-mirrored back arrow with the fixed description "Back", unless Compose allows the
 * call to be skipped.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.functions.ComposableContent;
import app.util.lazy.Unit;

public final class SupportAdminBackIconLambda implements ComposableContent {
    /**
     * Holds no state, so a single instance serves every call.
     */
    public static final SupportAdminBackIconLambda INSTANCE = new SupportAdminBackIconLambda();

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Skips when the low two bits of changed equal 2 and the composer is skipping. Otherwise
        // it emits the icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-933633763, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$SupportAdminScreenKt.lambda$-933633763.<anonymous> (SupportAdminScreen.kt:183)");
            }
            // Unlike SettingsBackIconLambda, the description is hard-coded and not looked up in a
            // translation table.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
