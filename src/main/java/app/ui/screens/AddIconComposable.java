/*
 * Draws the filled Add icon, tinted with the brand primary color. It captures no state, so one
 * shared instance serves every caller.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconComposable implements Function2 {
    /**
     * Shared singleton; the body reads no fields, so reusing it across call sites is harmless.
     */
    public static final AddIconComposable instance = new AddIconComposable();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // When the low two bits of changed equal 2 and the composer reports it may skip, the body
        // is skipped and the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1682379078, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$MyListingsScreenKt.lambda$-1682379078.<anonymous> (MyListingsScreen.kt:180)");
        }
        // "Add" is the accessibility content description; no modifier is passed.
        IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Add", null, AppColors.brandPrimary, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
