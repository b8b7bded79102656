/*
 * Exposes a shared scheduler as a LazyValue wrapping a ListingProvider.
 */
package app.scheduling;

import listing.ListingProvider;
import app.util.lazy.LazyHelper;
import util.LazyValue;

public abstract class SchedulerHolder {
    public static final LazyValue scheduler = LazyHelper.lazy(new ListingProvider(14));

    static {
        LazyHelper.lazy(new ListingProvider(15));
    }

}
