/*
 * Re-invokes ListingDetailScreen with arguments captured at construction and the composer supplied
 * at call time. The stored change mask is adjusted before reuse. The incoming changedValue is not
 * read.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.functions.ComposableContent;
import app.compose.functions.NodeFactory;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Listing;

public final class ListingCardContent implements ComposableContent {
    /**
     * The mask recorded at the original call. invoke ORs in bit 0 and passes it through
     * updateChangedFlags. For example, a stored 4 becomes 5 before that call.
     */
    public final int changed;
    public final Listing listing;
    /**
     * Passed on unchanged as the second and third arguments, in constructor order. Swapping them
     * would swap their roles in ListingDetailScreen.
     */
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * The six actions go to ListingDetailScreen in exactly this order. Reordering constructor
     * arguments would hand each action to a different slot.
     */
    public final NodeFactory firstAction;
    public final NodeFactory secondAction;
    public final NodeFactory thirdAction;
    public final NodeFactory fourthAction;
    public final NodeFactory fifthAction;
    public final NodeFactory sixthAction;
    public final Modifier modifier;

    public ListingCardContent(Listing listing, boolean primaryFlag, boolean secondaryFlag, NodeFactory firstAction, NodeFactory secondAction, NodeFactory thirdAction, NodeFactory fourthAction, NodeFactory fifthAction, NodeFactory sixthAction, Modifier modifier, int changed) {
        this.listing = listing;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        // The composer is cast from the first argument. The second argument plays no part, because
        // the stored mask is used instead.
        ListingDetailScreenKt.ListingDetailScreen(this.listing, this.primaryFlag, this.secondaryFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.modifier, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
