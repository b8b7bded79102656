/*
 * Click actions that only submit work: each branch hands a new task object to e0_2.B, and branch 0
 * also calls navController.n afterwards.
 */
package app.listing.ui;

import i8.b0;
import i8.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u1.l0_2;

import app.viewmodel.AppViewModel;
import app.viewmodel.AppViewModelSuspendLambda;

public final class NavigationActionLambda implements Function0 {
    public final b0 scope;
    public final AppViewModel viewModel;
    public final l0_2 navController;
    public final int branch;
    public NavigationActionLambda(b0 scope, AppViewModel viewModel, l0_2 navController, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.viewModel = viewModel;
        this.navController = navController;
    }
    @Override public final Object invoke() {
        switch (branch) {
            case 0:
                // Two tasks go out, one on scope and one with checkAppVersion as the first
                // argument, and n is called only after both calls to e0_2.B return.
                e0_2.B(this.scope, null, null, new AppViewModelSuspendLambda(this.viewModel, null, 11), 3);
                e0_2.B(this.viewModel.checkAppVersion, null, null, new AppViewModelSuspendLambda(this.viewModel, null, 6), 3);
                this.navController.n();
                break;
            case 1:
                // Branch 1 and the default differ only in the last FilterState argument, 0 or 1;
                // any branch other than 0 or 1 passes 1.
                e0_2.B(this.scope, null, null, new FilterState(this.viewModel, this.navController, null, 0), 3);
                break;
            default:
                e0_2.B(this.scope, null, null, new FilterState(this.viewModel, this.navController, null, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
