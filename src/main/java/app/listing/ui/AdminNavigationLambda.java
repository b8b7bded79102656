/*
 * Runs one of four admin-menu actions, chosen by the branch passed at construction. Each case
 * first starts view-model work and then hands a route object to l0_2.m with navController, so both
 * steps happen within one invoke call.
 */
package app.listing.ui;

import com.calvatix.app.navigation.AdminRoute;
import com.calvatix.app.navigation.MyListingsRoute;
import com.calvatix.app.navigation.MyReportsRoute;
import com.calvatix.app.navigation.SupportAdminRoute;

import i8.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u1.l0_2;

import app.viewmodel.AppViewModel;
import app.viewmodel.AppViewModelSuspendLambda;
import app.viewmodel.ViewModelCoroutine;

public final class AdminNavigationLambda implements Function0 {
    public final AppViewModel viewModel;
    public final l0_2 navController;
    public final int branch;
    public AdminNavigationLambda(AppViewModel viewModel, l0_2 navController, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.navController = navController;
    }
    @Override public final Object invoke() {
        // Branch 0 calls refreshData directly. Branches 1 and 2 pass an AppViewModelSuspendLambda
        // to e0_2.B, and any other value passes a ViewModelCoroutine; each of these uses
        // checkAppVersion as the first argument. Any branch outside 0 to 2 ends at AdminRoute.
        switch (branch) {
            case 0:
                this.viewModel.refreshData();
                l0_2.m(this.navController, MyListingsRoute.INSTANCE, null, 6);
                break;
            case 1:
                e0_2.B(this.viewModel.checkAppVersion, null, null, new AppViewModelSuspendLambda(this.viewModel, null, 9), 3);
                l0_2.m(this.navController, MyReportsRoute.INSTANCE, null, 6);
                break;
            case 2:
                e0_2.B(this.viewModel.checkAppVersion, null, null, new AppViewModelSuspendLambda(this.viewModel, null, 7), 3);
                l0_2.m(this.navController, SupportAdminRoute.INSTANCE, null, 6);
                break;
            default:
                e0_2.B(this.viewModel.checkAppVersion, null, null, new ViewModelCoroutine(this.viewModel, null), 3);
                l0_2.m(this.navController, AdminRoute.INSTANCE, null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
