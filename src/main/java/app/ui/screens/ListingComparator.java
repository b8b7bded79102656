/*
 * Orders Listing objects in one of four ways chosen by variant: oldest first (0), cheapest first
 * (1), newest first (2), or most expensive first (any other value).
 */
package app.ui.screens;

import com.calvatix.shared.models.Listing;

import java.util.Comparator;

public final class ListingComparator implements Comparator {
    public final int variant;

    public ListingComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Listing) obj).getCreatedAt(), ((Listing) obj2).getCreatedAt());
            case 1:
                Double priceAmount = ((Listing) obj).getPriceAmount();
                // A missing price counts as Double.MAX_VALUE, so unpriced listings sort after the
                // priced ones. For example, prices 5, null and 3 order as 3, 5, null.
                Double price = priceAmount != null ? Double.valueOf(priceAmount.doubleValue()) : Double.MAX_VALUE;
                Double priceAmount2 = ((Listing) obj2).getPriceAmount();
                return kotlin.comparisons.ComparisonsKt.compareValues(price, priceAmount2 != null ? Double.valueOf(priceAmount2.doubleValue()) : Double.MAX_VALUE);
            case 2:
                // Arguments are swapped so later creation times come first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Listing) obj2).getCreatedAt(), ((Listing) obj).getCreatedAt());
            // Arguments are swapped to sort by price from high to low, and a missing price counts
            // as 0.0. For example, 5, null and 3 order as 5, 3, null.
            default:
                Double priceAmount3 = ((Listing) obj2).getPriceAmount();
                Double price2 = priceAmount3 != null ? Double.valueOf(priceAmount3.doubleValue()) : 0.0d;
                Double priceAmount4 = ((Listing) obj).getPriceAmount();
                return kotlin.comparisons.ComparisonsKt.compareValues(price2, priceAmount4 != null ? Double.valueOf(priceAmount4.doubleValue()) : 0.0d);
        }
    }
}
