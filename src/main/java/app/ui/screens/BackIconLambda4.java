/*
 * Draws the auto-mirrored back arrow tinted with the brand primary colour and labelled "Back".
 * ChatScreenLambdas wraps it in a ComposableLambda.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.functions.ComposableContent;
import app.theme.AppColors;
import app.util.lazy.Unit;

public final class BackIconLambda4 implements ComposableContent {
    /**
     * Holds no state, so this one shared instance serves every composition that uses it.
     */
    public static final BackIconLambda4 INSTANCE = new BackIconLambda4();

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Skips when the low two bits of changed equal 2 and the composer reports skipping.
        // Otherwise it draws the icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1646699713, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ChatScreenKt.lambda$1646699713.<anonymous> (ChatScreen.kt:166)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts. The description "Back" is a
            // fixed string.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, AppColors.brandPrimary, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
