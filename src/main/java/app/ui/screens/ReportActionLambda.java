package app.ui.screens;

import com.calvatix.shared.models.ListingReport;

/**
 * Both variants pass the report unchanged to onAction; the variant only tells apart the call
 * sites.
 */
public final class ReportActionLambda implements m5.a_2 {
    public final int variant;
    public final m5.k_2 onAction;
    public final ListingReport report;

    public ReportActionLambda(m5.k_2 onAction, ListingReport listingReport, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.report = listingReport;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onAction.invoke(this.report);
                return x4.c0_2.a;
            default:
                this.onAction.invoke(this.report);
                return x4.c0_2.a;
        }
    }
}
