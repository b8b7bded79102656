/*
 * Restart callback for a fixed set of composables that take no parameters: kind selects which one
 * to call, and changed holds the flags of the call being restarted. invoke takes the Composer and
 * a boxed Integer and calls the selected composable with changed | 1 passed through
 * updateChangedFlags. It then returns EmptyResult.INSTANCE. PreviewContextSetup registers new
 * AppUpdate(i, 0) through updateScope, so when that scope is recomposed, case 0 calls
 * PreviewContextConfigurationEffect again with the flags it was first given.
 */
package app.resources.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.ComposableContent;
import app.listing.ui.ScreenContainers;
import app.ui.AppUiKt;
import app.ui.components.ReportSheetKt;
import app.ui.screens.AdminScreenKt;
import app.ui.screens.AuthScreenKt;
import app.ui.screens.CategoryDetailScreenKt;
import app.ui.screens.FavoritesScreens;
import app.ui.screens.LegalScreenKt;
import app.ui.screens.MessagesScreenKt;
import app.ui.screens.MyReportsScreenKt;
import app.ui.screens.SplashScreenKt;
import app.ui.screens.SupportAdminScreenKt;

import app.util.lazy.EmptyResult;

public final class AppUpdate implements ComposableContent {
    /**
     * The argument order is (changed, kind), the reverse of the field order; new AppUpdate(i, 0)
     * stores i as changed and 0 as kind.
     */
    public AppUpdate(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch(i) {
            case 0:
                // Bit 0 is set before the flags are passed on, so even when changed is 0 the value
                // reaching PreviewContextConfigurationEffect is not 0. Its i == 0 skip test
                // therefore fails and the body runs again.
                PreviewContextSetup.PreviewContextConfigurationEffect(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 1:
                AppUiKt.App( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 2:
                ScreenContainers.loadingScreen( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 3:
                ReportSheetKt.submittingContent( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 4:
                AdminScreenKt.EmptyReportsView( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 5:
                AuthScreenKt.appleIcon( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 6:
                AuthScreenKt.headerSection( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 7:
                AuthScreenKt.telegramIcon( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 8:
                AuthScreenKt.googleIcon( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 9:
                AuthScreenKt.dividerSection( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 10:
                CategoryDetailScreenKt.SkeletonListingRow( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 11:
                FavoritesScreens.EmptyFavoritesView( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 12:
                LegalScreenKt.PrivacyPolicyContent( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 13:
                LegalScreenKt.TermsOfUseContent( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 14:
                MessagesScreenKt.EmptyMessagesView( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 15:
                MyReportsScreenKt.emptyReportsView( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            case 16:
                SplashScreenKt.SimpleLoader( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;

            // Reached by kind 17 and by any kind outside 0..16, negatives included.
            default:
                SupportAdminScreenKt.emptyTicketsView( composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
            }
        return EmptyResult.INSTANCE;
    }
}
