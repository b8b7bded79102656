/*
 * Rebuilds one of four small composables that each take a title string and a click action,
 * replaying them with the Composer supplied at recomposition. The branch picks the target, and any
 * value other than 0, 1 or 2 reaches statusBadge.
 */
package app.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.components.ReportSheetKt;
import app.ui.screens.SupportAdminScreenKt;

public final class ButtonContentLambda implements Function2 {
    public final String actionTitle;
    public final int changedBits;
    public final int branch;
    /**
     * Kept so that the same click action reaches the composable on every recomposition.
     */
    public final Function0 action;
    public ButtonContentLambda(String actionTitle, Function0 action, int changedBits, int branch) {
        this.branch = branch;
        this.actionTitle = actionTitle;
        this.action = action;
        this.changedBits = changedBits;
    }
    @Override public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        // The incoming $changed value is unboxed but not forwarded. Each case instead passes the
        // saved changedBits with its lowest bit set through updateChangedFlags, so changedBits 4
        // becomes 5 before the call.
        int $changed = ((Integer) o2).intValue();
        switch (branch) {
            case 0:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.errorScreen((String) this.actionTitle, this.action, $composer, $changed2);
                break;
            case 1:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.successCheckmarkOverlay((String) this.actionTitle, this.action, $composer, $changed3);
                break;
            case 2:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ReportSheetKt.errorContent((String) this.actionTitle, this.action, $composer, $changed4);
                break;
            default:
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SupportAdminScreenKt.statusBadge((String) this.actionTitle, this.action, $composer, $changed5);
                break;
        }
        return Unit.INSTANCE;
    }
}
