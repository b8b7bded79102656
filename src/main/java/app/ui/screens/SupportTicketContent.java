/*
 * Re-invokes ticketCard with a captured ticket, its index, two flags and a callback, using the
 * composer supplied at call time.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.functions.ComposableContent;
import app.compose.functions.ValueCallback;
import app.util.lazy.Unit;

import com.calvatix.shared.models.SupportTicket;

public final class SupportTicketContent implements ComposableContent {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final SupportTicket ticket;
    public final int index;
    public final ValueCallback onAction;
    /**
     * The original change mask. invoke ORs in bit 0 and passes it through updateChangedFlags
     * before calling ticketCard.
     */
    public final int changed;

    public SupportTicketContent(SupportTicket ticket, int index, boolean primaryFlag, boolean secondaryFlag, ValueCallback onAction, int changed) {
        this.ticket = ticket;
        this.index = index;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        // The incoming mask was only unboxed and plays no part. Arguments keep constructor order:
        // ticket, index, the two flags, then onAction.
        SupportAdminScreenKt.ticketCard(this.ticket, this.index, this.primaryFlag, this.secondaryFlag, this.onAction, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
