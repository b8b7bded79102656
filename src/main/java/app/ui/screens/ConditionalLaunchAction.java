/*
 * A click-style action that starts a background load only when it is enabled and userState holds a
 * SelectedListing. It sets loadingState to true first, then launches an AppViewModelTask in the
 * given scope, carrying the loader and all four states.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.viewmodel.AppViewModelTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import runtime.CoroutineLauncher;

public final class ConditionalLaunchAction implements Function0 {
    public final Function3 loader;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final MutableState userState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectedState;

    public ConditionalLaunchAction(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Function3 triFunction, MutableState mutableState3, MutableState mutableState4) {
        this.enabled = z;
        this.scope = coroutineScope;
        this.userState = mutableState;
        this.loadingState = mutableState2;
        this.loader = triFunction;
        this.errorState = mutableState3;
        this.selectedState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // If the action is disabled or userState is empty, nothing happens. A value in userState
        // that is not a SelectedListing throws ClassCastException at this cast.
        if (this.enabled && ((SelectedListing) this.userState.getValue()) != null) {
            // The loading flag is set before launch is called, so it is already true before the
            // coroutine is even created.
            this.loadingState.setValue(Boolean.TRUE);
            AppViewModelTask task = new AppViewModelTask(this.loader, this.userState, this.errorState, this.loadingState, this.selectedState, null);
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
