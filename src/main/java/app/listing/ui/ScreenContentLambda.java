/*
 * Rebuilds a full screen composable from the view model and navController it captured. Compose
 * calls invoke with a Composer and a changed-flags Integer whenever the screen recomposes. Branch
 * numbers 0 to 10 each name one ScreenContainers screen, and any other value, negative ones
 * included, shows homeScreen. The captured changedBits, not the incoming Integer, are passed on
 * with bit 0 set through updateChangedFlags; for example changedBits 8 becomes 9.
 */
package app.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.l0_2;

import app.viewmodel.AppViewModel;

/** Recompose callback for the screen composables; {@code branch} selects the screen. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Passed unchanged to every screen, so all twelve screens reached from here receive the same
     * view model reference.
     */
    public final AppViewModel viewModel;
    public final l0_2 navController;
    /**
     * Flags captured at creation and reused on each invoke; the Integer argument to invoke is
     * unboxed and dropped.
     */
    public final int changedBits;
    public final int branch;
    public ScreenContentLambda(AppViewModel viewModel, l0_2 navController, int changedBits, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.navController = navController;
        this.changedBits = changedBits;
    }
    @Override public final Object invoke(Object o, Object o2) {
        int i2 = branch;
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
        // Values 0 to 10 map in order to supportAdmin, auth, accountManagement, favorites,
        // support, messages, myReports, admin, myListings, profile and settings. Branch 11, or any
        // other unlisted value, reaches homeScreen.
        switch (i2) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Every case computes its flags the same way and passes the Composer received by
                // invoke, so the screen is drawn into the composition that triggered this call.
                ScreenContainers.supportAdminScreen(this.viewModel, this.navController, composer, $changed);
                break;
            case 1:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.authScreen(this.viewModel, this.navController, composer, $changed2);
                break;
            case 2:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.accountManagementScreen(this.viewModel, this.navController, composer, $changed3);
                break;
            case 3:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.favoritesScreen(this.viewModel, this.navController, composer, $changed4);
                break;
            case 4:
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.supportScreen(this.viewModel, this.navController, composer, $changed5);
                break;
            case 5:
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.messagesScreen(this.viewModel, this.navController, composer, $changed6);
                break;
            case 6:
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.myReportsScreen(this.viewModel, this.navController, composer, $changed7);
                break;
            case 7:
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.adminScreen(this.viewModel, this.navController, composer, $changed8);
                break;
            case 8:
                int $changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.myListingsScreen(this.viewModel, this.navController, composer, $changed9);
                break;
            case 9:
                int $changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.profileScreen(this.viewModel, this.navController, composer, $changed10);
                break;
            case 10:
                int $changed11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.settingsScreen(this.viewModel, this.navController, composer, $changed11);
                break;
            default:
                // The default is the only screen reached by more than one branch value.
                int $changed12 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenContainers.homeScreen(this.viewModel, this.navController, composer, $changed12);
                break;
        }
        return Unit.INSTANCE;
    }
}
