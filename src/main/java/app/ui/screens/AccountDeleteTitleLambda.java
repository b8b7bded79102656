/*
 * Shared single instance of a composable body that draws the delete-account title as centered
 * Material3 text. Each run either skips, or looks up the localized string and emits one Text call.
 * When tracing is on, that call sits between trace start and end markers.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextAlign;

import app.compose.core.ComposableContent;
import app.ui.StringResources;
import app.util.lazy.Unit;

public final class AccountDeleteTitleLambda implements ComposableContent {
    public static final AccountDeleteTitleLambda INSTANCE = new AccountDeleteTitleLambda();

    @Override // app.compose.core.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping. skipToGroupEnd then keeps the previously emitted text.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2003247293, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AccountManagementScreenKt.lambda$-2003247293.<anonymous> (AccountManagementScreen.kt:61)");
            }
            // A missing translation is not an error: the key string itself is shown instead.
            String title = (String) StringResources.strings.get("profile.delete_account_title");
            TextKt.Text__4IGK_g(title == null ? "profile.delete_account_title" : title, null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
