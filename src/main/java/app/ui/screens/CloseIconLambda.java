/*
 * Draws the automatically mirrored back-arrow icon, whatever the class name suggests, and labels
 * it with the translated common.close text. ScreenComposables wraps the shared instance under key
 * 1625408679, the same number this body passes to traceEventStart.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Nothing is redrawn when the low two bits of the changed mask are 2 and the composer is
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1625408679, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AccountManagementScreenKt.lambda$1625408679.<anonymous> (AccountManagementScreen.kt:156)");
            }
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String str = (String) StringResources.translations.get("common.close");
            // A missing translation shows the key itself, so the description reads common.close
            // rather than being empty.
            if (str == null) {
                str = "common.close";
            }
            IconKt.Icon_ww6aTOc(arrowBack, str, null, 0, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
