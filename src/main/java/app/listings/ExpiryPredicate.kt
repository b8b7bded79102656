/*
 * Tests whether a PendingListing has expired at the fixed time `nowMillis`.
 */
package app.listings

import com.calvatix.shared.models.PendingListing

class ExpiryPredicate(val nowMillis: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as PendingListing
        return it.isExpired(nowMillis)
    }
}
