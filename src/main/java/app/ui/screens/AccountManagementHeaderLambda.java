/*
 * Draws one heading as a composable body that takes a Composer and change flags: a fixed
 * Russian-language label in semibold at 17 sp. It captures nothing, so the single shared INSTANCE
 * serves every caller.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class AccountManagementHeaderLambda implements m5.n {
    public static final AccountManagementHeaderLambda INSTANCE = new AccountManagementHeaderLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports it may skip, the
        // earlier output is kept and no text is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events open only while tracing is active, and the matching check after the
            // text closes them.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1559037018, intValue, -1, "com.calvatix.app.ui.screens.ComposableSingletons$AccountManagementScreenKt.lambda$-1559037018.<anonymous> (AccountManagementScreen.kt:148)");
            }
            TextKt.Text__4IGK_g("Управление аккаунтом", null, 0L, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
