/*
 * Holds the arguments of one report card on the admin screen and, when invoked, recomposes
 * AdminScreenKtKt.ReportCard with them. It passes the report, its listing, whether reporting is
 * allowed, a ReportDetail state and the submit, dismiss and reason-change callbacks through in
 * order. The only value it alters is the flag word, whose force bit it sets.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.Listing;
import com.calvatix.shared.models.ListingReport;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListingReportItem implements Function2 {
    public final ListingReport report;
    public final Listing listing;
    public final boolean canReport;
    public final ReportDetail reportState;
    public final Function0 onSubmit;
    public final Function0 onDismiss;
    public final Function1 onReasonChange;
    public final int changedFlags;

    public ListingReportItem(ListingReport report, Listing listing, boolean canReport, ReportDetail reportState, Function0 onSubmit, Function0 onDismiss, Function1 onReasonChange, int changedFlags) {
        this.report = report;
        this.listing = listing;
        this.canReport = canReport;
        this.reportState = reportState;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.onReasonChange = onReasonChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // OR-ing 1 forces recomposition, so a saved word of 0 becomes 1 before adjustment.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AdminScreenKtKt.ReportCard(this.report, this.listing, canReport, this.reportState, this.onSubmit, this.onDismiss, this.onReasonChange, composer, $force);
        // The card's result is not used, and the restart always reports Unit.
        return kotlin.Unit.INSTANCE;
    }
}
