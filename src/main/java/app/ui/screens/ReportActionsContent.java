package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart body for the top bar overlay: it calls the composable again with the values captured on
 * its last run.
 */
public final class ReportActionsContent implements m5.n {
    public final int $changed;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final m5.a_2 onApprove;
    public final m5.a_2 onDelete;
    public final m5.a_2 onFlag;
    public final m5.a_2 onReject;

    public ReportActionsContent(boolean isEnabled, boolean isVisible, m5.a_2 onApprove, m5.a_2 onReject, m5.a_2 onFlag, m5.a_2 onDelete, int changed) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onApprove = onApprove;
        this.onReject = onReject;
        this.onFlag = onFlag;
        this.onDelete = onDelete;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 forces this restarted call to recompose instead of skipping, and
        // updateChangedFlags turns the stored flags into the form a fresh call expects.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ListingDetailScreenKt.TopBarOverlay(this.isEnabled, this.isVisible, this.onApprove, this.onReject, this.onFlag, this.onDelete, composer, updatedFlags);
        return x4.c0_2.a;
    }
}
