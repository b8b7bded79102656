/*
 * Resets or toggles a pair of Compose states chosen by branch, and the state types depend on the
 * branch. Most cases write FALSE to flagState and clear textState, while branch 4 reads flagState
 * as a Job.
 */
package app.listing.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int branch;
    public final MutableState flagState;
    public final MutableState textState;
    public ResetStateAction(MutableState flagState, MutableState textState, int branch) {
        this.branch = branch;
        this.flagState = flagState;
        this.textState = textState;
    }
    @Override public final Object invoke() {
        switch (branch) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(null);
                break;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                // Branches 1 and 5 write an empty string rather than null, so readers of textState
                // see "" after these resets.
                this.textState.setValue("");
                break;
            case 2:
                MutableState mutableState = this.flagState;
                // Branch 2 flips the flag instead of clearing it, so TRUE becomes FALSE and FALSE
                // becomes TRUE, and it sets textState to null either way.
                boolean isExpanded = ((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(!isExpanded);
                this.textState.setValue(null);
                break;
            case 3:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(null);
                break;
            case 4:
                // A null Job is skipped, so textState is still set to FALSE when no job was
                // stored.
                Job realtimeSubscription = (Job) this.flagState.getValue();
                if (realtimeSubscription != null) {
                    realtimeSubscription.cancel(null);
                }
                this.textState.setValue(Boolean.FALSE);
                break;
            case 5:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                break;
            default:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
