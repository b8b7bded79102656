/*
 * Draws a report's comment as quoted 13 sp text in the secondary text colour, padded by 10 dp on
 * every side. It is a composable body bound to one ListingReport.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppColors;
import com.calvatix.shared.models.ListingReport;

public final class ListingCommentLambda implements m5.n {
    /**
     * Captured at construction; the comment is read from it on each composition, so a changed
     * comment on the same object shows on the next run.
     */
    public final ListingReport $report;

    public ListingCommentLambda(ListingReport listingReport) {
        this.$report = listingReport;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(298392427, intValue, -1, "com.calvatix.app.ui.screens.ReportCard.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:631)");
            }
            // Wraps the comment in double quotes by concatenation. For example, a comment reading
            // great is shown as "great" with the quote marks.
            String string = "\"" + this.$report.getComment() + "\"";
            long sp = TextUnitKt.getSp(13);
            // The colour is resolved through the composer, so it tracks the active theme.
            long textSecondary = AppColors.textSecondary(composer);
            Modifier.Companion companion = Modifier.Companion;
            TextKt.Text__4IGK_g(string, PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(10)), textSecondary, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
