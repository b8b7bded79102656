/*
 * Draws a check-mark icon in the brand primary color with no content description, through one
 * shared instance that carries no state.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;

public final class CheckIconLambda2 implements m5.n {

    /**
     * Holds no fields, so one instance can serve every call site.
     */
    public static final CheckIconLambda2 instance = new CheckIconLambda2();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1828295902, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$1828295902.<anonymous> (PostAdScreen.kt:1127)");
            }
            // The tint comes from the static field AppColors.brandPrimary, not from a call that
            // takes the composer as the back icons' tint does.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, AppColors.brandPrimary, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
