/*
 * Click handler that writes a state value and then runs a callback; kind selects the value
 * written. Kinds 2, 6, 7 and 8 set the state to true. Kind 5 runs the callback first and then
 * resets the state to an empty TextFieldValue. Every other kind, including values outside 0 to 12,
 * sets false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrConfirmClick implements Function0 {

    /**
     * Selects the branch in invoke; any value without its own case takes the default,
     * false-setting path.
     */
    public final int kind;

    public final Function0 onAction;
    /**
     * Holds a Boolean for most kinds but a TextFieldValue for kind 5, so the state passed in must
     * match the kind.
     */
    public final MutableState visibilityState;

    public DismissOrConfirmClick(Function0 onAction, MutableState visibilityState, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            // The state is updated before the callback, so the callback already sees the new
            // value; for example, kind 0 writes false first and then acts.
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 1:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 2:
            visibilityState.setValue(true);
            onAction.invoke();
            break;
        case 3:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 4:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 5:
            // The order is reversed here: the callback runs while the old text is still in the
            // state, and only then is the field cleared.
            onAction.invoke();
            // Empty text, with the remaining constructor arguments left to their defaults.
            TextFieldValue value = new TextFieldValue(
                    "",
                    0L,
                    null,
                    6,
                    null
            );
            visibilityState.setValue(value);
            break;
        case 6:
            visibilityState.setValue(true);
            onAction.invoke();
            break;
        case 7:
            visibilityState.setValue(true);
            onAction.invoke();
            break;
        case 8:
            visibilityState.setValue(true);
            onAction.invoke();
            break;
        case 9:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 10:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 11:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        case 12:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        default:
            visibilityState.setValue(false);
            onAction.invoke();
            break;
        }
        return Unit.INSTANCE;
    }

}
