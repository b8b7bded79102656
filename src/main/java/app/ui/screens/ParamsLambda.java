/*
 * Freezes the top-bar arguments of the post-ad screen (a title, four status flags and two
 * actions). Each time it is invoked with a Composer, it draws PostAdScreenKt.postAdTopBar with
 * them.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.lazy.Unit;
import functions.ComposableContent;
import functions.NodeFactory;

public final class ParamsLambda implements ComposableContent {
    public final String $title;
    public final boolean $adConnectedToRouter;
    public final boolean $adFullyPaid;
    public final boolean $canPublish;
    public final boolean $isPaying;
    public final NodeFactory $onPublish;
    public final NodeFactory $paySbp;
    public final int $$changed;

    public ParamsLambda(String title, boolean adConnectedToRouter, boolean adFullyPaid, boolean canPublish, boolean isPaying, NodeFactory onPublish, NodeFactory paySbp, int changedFlags) {
        this.$title = title;
        this.$adConnectedToRouter = adConnectedToRouter;
        this.$adFullyPaid = adFullyPaid;
        this.$canPublish = canPublish;
        this.$isPaying = isPaying;
        this.$onPublish = onPublish;
        this.$paySbp = paySbp;
        this.$$changed = changedFlags;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The four booleans are adjacent and share a type, so their order here must match the
        // parameter list of postAdTopBar exactly; a swap would compile and silently change which
        // flag does what. The captured mask goes through with its lowest bit set.
        PostAdScreenKt.postAdTopBar(this.$title, this.$adConnectedToRouter, this.$adFullyPaid, this.$canPublish, this.$isPaying, this.$onPublish, this.$paySbp, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

}
