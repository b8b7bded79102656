/*
 * Restart holder shared by two listing card composables. The mode field picks the target: 0
 * replays MyListingsScreenKt.listingCardWithActions, and any other value replays
 * MyListingsScreenKt.myListingCard. Both get the same listing, edit, delete and share handlers,
 * and a forced flag word.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.Listing;

import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;

public final class ListingPanelContent implements ComposableContent {
    /**
     * The mode comes last in the constructor's argument list. Only 0 is tested, so 1 and 5 both
     * lead to myListingCard.
     */
    public final int mode;
    public final Listing listing;
    public final NodeFactory onEdit;
    public final NodeFactory onDelete;
    public final NodeFactory onShare;
    public final int changedFlags;

    public ListingPanelContent(Listing listing, NodeFactory onEdit, NodeFactory onDelete, NodeFactory onShare, int changedFlags, int mode) {
        this.mode = mode;
        this.listing = listing;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) _composer;
                // Bit 0 is forced on, so the restarted card recomposes; the incoming changed
                // argument is not used.
                int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MyListingsScreenKt.listingCardWithActions(this.listing, this.onEdit, this.onDelete, this.onShare, composer, $force);
                return x4.c0_2.a;
            }
            // Every non-zero mode lands here, with the same arguments and flag handling as mode 0.
            default: {
                Composer composer = (Composer) _composer;
                int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MyListingsScreenKt.myListingCard(this.listing, this.onEdit, this.onDelete, this.onShare, composer, $force);
                return x4.c0_2.a;
            }
        }
    }
}
