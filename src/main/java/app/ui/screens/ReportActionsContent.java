/*
 * Calls TopBarOverlay in ListingDetailScreenKt again with the two booleans and four callbacks
 * captured at construction, and with the composer it is given. It lets that call be repeated later
 * without the original caller.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReportActionsContent implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function0 onApprove;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onFlag;
    public final kotlin.jvm.functions.Function0 onReject;

    public ReportActionsContent(boolean isEnabled, boolean isVisible, kotlin.jvm.functions.Function0 onApprove, kotlin.jvm.functions.Function0 onReject, kotlin.jvm.functions.Function0 onFlag, kotlin.jvm.functions.Function0 onDelete, int changed) {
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
        // The lowest bit is ORed into the captured flags before updateChangedFlags adjusts them
        // for the repeated call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ListingDetailScreenKt.TopBarOverlay(this.isEnabled, this.isVisible, this.onApprove, this.onReject, this.onFlag, this.onDelete, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
