/*
 * Resumes ListingRepository.syncListing. It keeps the resumed value and calls the method again
 * with this continuation, on Kotlin's own ContinuationImpl base.
 */
package app.data;

import app.listings.ListingRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLookupContinuation extends ContinuationImpl {
    /**
     * cached and key are not set in this class; only item and stateBits are written here.
     */
    public Object cached;
    public String key;
    public Object item;
    public int stateBits;
    public final ListingRepository repo;

    public SessionLookupContinuation(ListingRepository repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        // The sync call's value or suspend marker is returned directly, without a Result wrapper.
        return this.repo.syncListing(null, this);
    }
}
