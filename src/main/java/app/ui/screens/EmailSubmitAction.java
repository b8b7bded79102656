/*
 * Starts a PasswordResetCoroutine in a coroutine scope when invoked. Which constructor built the
 * object decides the branch. Variant 0 launches only for an input that passes an "@" check and
 * only when a callback is present. Variant 1 launches on every call. invoke returns Unit at once
 * and does not wait for the coroutine.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.compose.functions.ComposableContent;
import app.compose.functions.NodeFactory;
import app.util.StringUtils;
import app.util.coroutines.CoroutineLauncher;
import app.util.coroutines.CoroutineScope;
import app.util.lazy.Unit;

public final class EmailSubmitAction implements NodeFactory {
    /**
     * 0 comes from the constructor that takes the callback first, and 1 from the one that takes
     * the scope first. Parameter order is the only thing that tells the two constructors apart.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final ComposableContent callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public EmailSubmitAction(CoroutineScope scope, ComposableContent callback, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.variant = 1;
        this.scope = scope;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // app.compose.functions.NodeFactory
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState email = this.firstState;
                // Only submits when the entered text looks like an e-mail address
                if (((String) email.getValue()).length() > 0 && StringUtils.contains((String) email.getValue(), "@", false)) {
                    ComposableContent action = this.callback;
                    // With a null callback the submit does nothing, even for a valid-looking
                    // address.
                    if (action != null) {
                        // Here the email state is passed third and secondState second. Variant 1
                        // passes the states in stored order. The trailing 0 or 1 matches this
                        // object's variant.
                        PasswordResetCoroutine task = new PasswordResetCoroutine(action, this.secondState, email, this.thirdState, null, 0);
                        CoroutineLauncher.launch(this.scope, null, null, task, 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // No input check is made on this path, so every invoke launches a new coroutine.
                PasswordResetCoroutine task = new PasswordResetCoroutine(this.callback, this.firstState, this.secondState, this.thirdState, null, 1);
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects variant 0. The first state must hold a String, because invoke casts its value to
     * check it.
     */
    public EmailSubmitAction(ComposableContent callback, CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.variant = 0;
        this.callback = callback;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }
}
