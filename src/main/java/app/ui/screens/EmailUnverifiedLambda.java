/*
 * Draws one fixed message line in semi-bold weight and the primary text color, shared through an
 * INSTANCE with no state. Unlike EditTextLambda, it uses a literal string rather than a
 * StringResources lookup, so the text does not follow the resource map.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppColors;
import app.util.lazy.Unit;
import functions.ComposableContent;

public final class EmailUnverifiedLambda implements ComposableContent {
    public static final EmailUnverifiedLambda INSTANCE = new EmailUnverifiedLambda();

    public EmailUnverifiedLambda() {
    }

    @Override
    public final Object invoke(Object arg1, Object it) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) it).intValue();
        // The group is skipped when the low two bits of the changed mask equal 2 and the composer
        // is skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1300065881, $changed, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AuthScreenKt.lambda$-1300065881.<anonymous> (AuthScreen.kt:316)");
            }
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // No modifier is passed; only the color and the weight are set here.
            TextKt.Text__4IGK_g("Email \u043d\u0435 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d", null, AppColors.textPrimary($composer), 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
