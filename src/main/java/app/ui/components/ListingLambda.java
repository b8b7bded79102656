/*
 * Reruns one of two composables that render a single Listing. $r8$classId picks the target: 0
 * draws the price view and any other value the seller card.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.ListingDetailScreenKt;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Listing;

import functions.ComposableContent;

public final class ListingLambda implements ComposableContent {
    public final int $r8$classId;
    public final int $$changed;
    public final Listing listing;

    /**
     * The change mask is the second argument and the id the third. Both are ints, so reversing
     * them compiles but picks the wrong branch.
     */
    public ListingLambda(Listing listing, int i, int i2) {
        this.$r8$classId = i2;
        this.listing = listing;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both targets take the listing, then the Composer, then the flags built from $$changed
        // with bit 0 set.
        switch (this.$r8$classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PriceViewKt.CategoryCardViewPriceView(this.listing, $composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ListingDetailScreenKt.SellerCard(this.listing, $composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
