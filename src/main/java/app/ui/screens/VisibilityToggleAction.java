/*
 * A callback that writes one boolean state, with its kind fixed at construction. Kinds 0 and 2 set
 * the state to false, kind 1 sets it to true, and any other kind flips the current value.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityToggleAction implements Function0<Unit> {
    public final int kind;
    public final MutableState visibleState;

    public VisibilityToggleAction(MutableState visibleState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.visibleState.setValue(false);
                return unit;
            }
            case 1: {
                this.visibleState.setValue(true);
                return unit;
            }
            case 2: {
                this.visibleState.setValue(false);
                return unit;
            }
            default: {
                // The state must already hold a Boolean, and a null value throws when unboxed; for
                // example, true becomes false and false becomes true.
                this.visibleState.setValue(!((Boolean) this.visibleState.getValue()).booleanValue());
                return unit;
            }
        }
    }
}
