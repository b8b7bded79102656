/*
 * Wires a login state, a busy flag and shared error and pending states into a click action. invoke
 * reads isLoggedIn and isBusy at call time, so the same instance reacts to whatever the Compose
 * state holds when it is clicked.
 */
package app.listing.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatix.app.navigation.AuthRoute;

import i8.b0;
import i8.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u1.l0_2;

import app.viewmodel.AppViewModel;
import app.viewmodel.AppViewModelTask;

/** Starts the task when logged in and not busy; otherwise opens the auth screen. */
public final class AuthGuardAction implements Function0 {
    public final b0 scope;
    public final l0_2 navController;
    public final State isLoggedIn;
    public final MutableState isBusy;

    public final AppViewModel viewModel;
    public final MutableState errorState;

    public final MutableState pendingState;
    public AuthGuardAction(b0 scope, l0_2 navController, State isLoggedIn, MutableState isBusy, AppViewModel viewModel, MutableState errorState, MutableState pendingState) {

        this.scope = scope;
        this.navController = navController;
        this.isLoggedIn = isLoggedIn;
        this.isBusy = isBusy;
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.pendingState = pendingState;
    }
    @Override public final Object invoke() {

        if (((Boolean) this.isLoggedIn.getValue()).booleanValue()) {
            // While isBusy reads true, a logged-in click does nothing, so repeated clicks do not
            // submit another AppViewModelTask. The task receives isBusy, errorState and
            // pendingState together with navController.
            if (!(((Boolean) this.isBusy.getValue()).booleanValue())) {
                e0_2.B(this.scope, null, null, new AppViewModelTask(this.viewModel, this.navController, this.isBusy, this.errorState, this.pendingState, null), 3);
            }
        } else {
            l0_2.m(this.navController, AuthRoute.INSTANCE, null, 6);
        }
        return Unit.INSTANCE;
    }
}
