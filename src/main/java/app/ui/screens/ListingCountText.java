/*
 * Draws one line showing how many listings an admin user has posted, with a fixed short label
 * after the number; each instance is bound to one AdminUser.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppColors;
import com.calvatix.shared.models.AdminUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListingCountText implements Function2 {
    public final AdminUser user;

    public ListingCountText(AdminUser adminUser) {
        this.user = adminUser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1911590205, intValue, -1, "com.calvatix.app.ui.screens.UserCard.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:448)");
            }
            // String concatenation appends the label to the number; for example, a total of 7
            // gives 7 объяв. The label does not go through the translation table.
            String str = this.user.getTotalListingsPosted() + " объяв.";
            long sp = TextUnitKt.getSp(12);
            // Text size is 12 sp. The colour comes from the theme helper, read through the
            // composer. Padding is 8 dp on the left and right and 4 dp on the top and bottom.
            long textSecondary = AppColors.textSecondary(composer);
            TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(Modifier.Companion, DpKt.getDp(8), DpKt.getDp(4)), textSecondary, sp, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
