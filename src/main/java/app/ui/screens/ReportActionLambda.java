/*
 * Click action that hands its captured ListingReport to an action callback.
 */
package app.ui.screens;

import com.calvatix.shared.models.ListingReport;

public final class ReportActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 onAction;
    public final ListingReport report;

    public ReportActionLambda(kotlin.jvm.functions.Function1 onAction, ListingReport listingReport, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.report = listingReport;
    }

    @Override
    public final Object invoke() {
        // Both variants pass the whole report, not an id, and return Unit; the variant value does
        // not change the behaviour.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(this.report);
                return kotlin.Unit.INSTANCE;
            default:
                this.onAction.invoke(this.report);
                return kotlin.Unit.INSTANCE;
        }
    }
}
