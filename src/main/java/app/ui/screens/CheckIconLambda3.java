/*
 * Draws one filled check icon tinted with AppColors.brandPrimary. The content is shared through
 * the single INSTANCE and holds no state. ComposableSingletons wraps this instance under key
 * 635804914, which is the same key this code reports to the tracer.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;
import app.util.lazy.Unit;
import functions.ComposableContent;

public final class CheckIconLambda3 implements ComposableContent {
    public static final CheckIconLambda3 INSTANCE = new CheckIconLambda3();

    public CheckIconLambda3() {
    }

    @Override
    public final Object invoke(Object arg1, Object it) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) it).intValue();
        // When the low two bits of the changed mask equal 2 and the composer is already skipping,
        // nothing this block reads has changed, so the whole group is skipped and the icon stays
        // as last drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(635804914, $changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$635804914.<anonymous> (PostAdScreen.kt:1358)");
            }
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, AppColors.brandPrimary, $composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
