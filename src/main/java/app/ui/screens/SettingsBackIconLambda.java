/*
 * Draws the auto-mirrored back arrow, with a content description taken from the translations map.
 * It is wrapped in ScreenLambdas2.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.functions.ComposableContent;
import app.ui.StringResources;
import app.util.lazy.Unit;

public final class SettingsBackIconLambda implements ComposableContent {
    /**
     * Stateless singleton, shared by every composition that shows this icon.
     */
    public static final SettingsBackIconLambda INSTANCE = new SettingsBackIconLambda();

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The icon is drawn unless the low two bits of changed equal 2 and the composer reports
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-604942965, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-604942965.<anonymous> (SettingsScreen.kt:84)");
            }
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            // If the key is missing, the key itself is used. For example, with no entry for
            // "common.close" the description becomes "common.close", so it is never null.
            String icon = (String) StringResources.translations.get("common.close");
            if (icon == null) {
                icon = "common.close";
            }
            // No modifier is passed, so the icon's size and placement come from the enclosing
            // layout.
            IconKt.Icon_ww6aTOc(arrowBack, icon, null, 0, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
