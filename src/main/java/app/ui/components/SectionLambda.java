/*
 * Reruns one of seven composables that each take a single NodeFactory, such as AuthScreen,
 * SplashScreen and successContent, with $r8$classId picking the target. The one constructor takes
 * the change mask, then the id, then the callback. invoke forwards that callback with flags
 * derived from the mask.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.lazy.Unit;

import functions.ComposableContent;
import functions.NodeFactory;

public final class SectionLambda implements ComposableContent {
    public final int $r8$classId;
    public final NodeFactory $content;
    public final int $$changed;

    /**
     * Mask first, id second. Both are ints, so swapping them compiles and sends the call to a
     * different screen.
     */
    public SectionLambda(int i, int i2, NodeFactory nodeFactory) {
        this.$r8$classId = i2;
        this.$content = nodeFactory;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch has the same shape: $content, the Composer, and the flags from $$changed
        // with bit 0 set. Only the target differs, so adding a target means adding a case with a
        // new id.
        switch (this.$r8$classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReportSheetKt.successContent(this.$content, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.AuthScreenKt.AuthScreen(this.$content, $composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.HomeScreenKt.EmptyFeedCTA(this.$content, $composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.MyListingsScreenKt.emptyMyListingsView(this.$content, $composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.ProfileScreenKt.UnauthenticatedProfileView(this.$content, $composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.SplashScreenKt.SplashScreen(this.$content, $composer, updateChangedFlags6);
                return Unit.INSTANCE;
            // Id 6 and any unmatched id, negatives included, reach supportTopBar.
            default:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.SupportScreenKt.supportTopBar(this.$content, $composer, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
