/*
 * Replays one of two listing composables with captured arguments, chosen by variant. Variant 0
 * calls RefinedListingRow and any other value calls FavoriteListingCard. Both receive the listing,
 * the action and the stored mask with bit 0 set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Listing;

public final class ListingContent implements Function2 {
    /**
     * Only 0 is special. Every other value falls through to the favourites card.
     */
    public final int variant;
    public final Listing listing;
    public final Function0 action;
    /**
     * The original change mask. In both branches it is ORed with 1 and passed through
     * updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public ListingContent(Listing listing, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.listing = listing;
        this.action = action;
        this.changed = changed;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                Listing listing = this.listing;
                Function0 nodeFactory = this.action;
                // The incoming mask on the next line is unboxed as an Integer, which throws if it
                // is another Number type. Its value is discarded.
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                CategoryDetailScreenKt.RefinedListingRow(listing, nodeFactory, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Listing listing2 = this.listing;
                Function0 nodeFactory2 = this.action;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Same arguments as the row branch. Only the composable that receives them
                // differs.
                FavoritesScreensKt.FavoriteListingCard(listing2, nodeFactory2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
