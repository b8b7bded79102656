/*
 * Draws one fixed line of semibold text in the theme's primary text color as a stateless singleton
 * content block, and skips itself when Compose reports that nothing has changed.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.core.ComposableContent;
import app.theme.AppColors;

public final class ConfirmEmailText implements ComposableContent {
    public static final ConfirmEmailText instance = new ConfirmEmailText();

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        int $dirty = ((Number) _changed).intValue();
        // The body is skipped only when the low two bits of the changed word equal 2 and the
        // composer is also skipping; for example 6 & 3 = 2 may skip, while 1 & 3 = 1 always draws.
        if ((($dirty & 3) != 2 || !composer.getSkipping())) {
            // Trace events are emitted only while a trace is running, so normal runs pay just this
            // check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-161435586, $dirty, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AuthScreenKt.lambda$-161435586.<anonymous> (AuthScreen.kt:270)");
            }
            // The color is read from the theme through the composer, so the text follows theme
            // changes on recomposition.
            TextKt.Text__4IGK_g("\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 email", null, AppColors.textPrimary(composer), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd leaves the previously drawn text in place instead of emitting it
            // again.
            composer.skipToGroupEnd();
        }
        return x4.c0_2.a;
    }
}
