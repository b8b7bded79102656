/*
 * Click handler that reads the pending listing's local id and passes it to the callback when
 * clicked. Both kinds do the same.
 */
package app.ui.screens;

import com.calvatix.shared.models.PendingListing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PendingListingClick implements Function0 {

    /**
     * Has no effect on behavior; both branches forward the local id identically.
     */
    public final int kind;

    public final Function1 onLocalIdSelected;
    public final PendingListing listing;

    public PendingListingClick(Function1 onLocalIdSelected, PendingListing listing, int kind) {
        this.kind = kind;
        this.onLocalIdSelected = onLocalIdSelected;
        this.listing = listing;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            // Read on each click rather than at construction, so the callback gets the listing's
            // value at click time.
            String localId = listing.getLocalId();

            onLocalIdSelected.invoke(localId);
            return Unit.INSTANCE;
        }
        default: {
            String localId = listing.getLocalId();

            onLocalIdSelected.invoke(localId);
            return Unit.INSTANCE;
        }
        }
    }

}
