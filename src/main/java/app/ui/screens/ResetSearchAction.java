/*
 * A no-argument callback whose kind, fixed at construction, picks which state writes happen. Kind
 * 0 copies the source text into the target and marks the active state true. Any other kind sets
 * the source to false, clears the target to an empty string and sets the active state to null.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {
    public final int kind;
    public final MutableState sourceState;
    public final MutableState targetState;
    public final MutableState activeState;

    public ResetSearchAction(MutableState sourceState, MutableState targetState, MutableState activeState, int kind) {
        this.kind = kind;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // In kind 0 the source must hold a String or null; any other value fails this
                // cast.
                String value = (String) this.sourceState.getValue();
                this.targetState.setValue(value);
                this.activeState.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                // In the other kinds the same source field is written a boolean rather than read
                // as text.
                this.sourceState.setValue(false);
                this.targetState.setValue("");
                this.activeState.setValue(null);
                break;
            }
            // Unknown kinds perform the same resets as kind 1.
            default: {
                this.sourceState.setValue(false);
                this.targetState.setValue("");
                this.activeState.setValue(null);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
