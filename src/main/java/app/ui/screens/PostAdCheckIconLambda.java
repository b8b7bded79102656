/*
 * Draws the default check-mark icon in the brand primary colour without a content description; one
 * stateless instance is shared by every caller.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostAdCheckIconLambda implements Function2 {
    public static final PostAdCheckIconLambda INSTANCE = new PostAdCheckIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask are 2 and the composer may skip, the icon is
        // not redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-395163029, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$-395163029.<anonymous> (PostAdScreen.kt:1147)");
            }
            // This uses the same call and flags as CheckIconLambda; only the trace key and
            // location differ, so edits must be made in both if the two icons should stay alike.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, AppColors.brandPrimary, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
