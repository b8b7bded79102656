package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.compose.core.NodeFactory;

/**
 * Click action on one boolean state; kind 0 and 2 hide, kind 1 shows and any other kind toggles.
 */
public final class VisibilityToggleAction implements NodeFactory {
    public final int kind;
    public final MutableState visibleState;

    public VisibilityToggleAction(MutableState visibleState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        x4.c0_2 unit = x4.c0_2.a;
        switch (this.kind) {
            case 0: {
                this.visibleState.setValue(false);
                return unit;
            }
            case 1: {
                // reading the static field makes sure ScreenDefaults is initialized
                int flags = ScreenDefaults.flags;
                this.visibleState.setValue(true);
                return unit;
            }
            case 2: {
                int flags = ScreenDefaults.flags;
                this.visibleState.setValue(false);
                return unit;
            }
            default: {
                int flags = ScreenDefaults.flags;
                // Toggling assumes the state already holds a non-null Boolean, or the cast throws.
                this.visibleState.setValue(!((Boolean) this.visibleState.getValue()).booleanValue());
                return unit;
            }
        }
    }
}
