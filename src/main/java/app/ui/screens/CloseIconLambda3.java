/*
 * Draws a 20dp close icon tinted with the theme's tertiary text colour. ChatScreenLambdas wraps it
 * as a shared singleton.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.functions.ComposableContent;
import app.theme.AppColors;
import app.util.lazy.Unit;

public final class CloseIconLambda3 implements ComposableContent {
    /**
     * Stateless, so this single instance is used for every call.
     */
    public static final CloseIconLambda3 INSTANCE = new CloseIconLambda3();

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The icon is drawn unless the low two bits of changed equal 2 and the composer is
        // skipping. In that case skipToGroupEnd keeps the earlier result.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1362826997, changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$ChatScreenKt.lambda$-1362826997.<anonymous> (ChatScreen.kt:589)");
            }
            // The tint is read through the composer, so it follows the active theme. The content
            // description is a fixed string and is not looked up in a translation table.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Отменить редактирование", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 20)), AppColors.textTertiary(composer), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
