/*
 * Draws the reset-password label as semi-bold text in the primary text color, taking the words
 * from a translation map keyed "auth.email.reset_password".
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.StringResources;
import app.theme.AppColors;

public final class ResetPasswordTextLambda implements m5.n {

    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final ResetPasswordTextLambda instance = new ResetPasswordTextLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skips the group only when the low two bits of the flags are 2 and skipping is allowed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166478970, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AuthScreenKt.lambda$-1166478970.<anonymous> (AuthScreen.kt:405)");
            }
            // The map is read again each time the body runs; the cast throws if the stored entry
            // is not a String.
            String value = (String) StringResources.translations.get("auth.email.reset_password");
            // Falls back to the key itself when no translation exists
            String translated = value == null ? "auth.email.reset_password" : value;
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            TextKt.Text__4IGK_g(translated, null, AppColors.textPrimary(composer), 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
