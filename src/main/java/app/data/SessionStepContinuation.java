/*
 * Continuation for ListingRepository.syncPendingListings. On resume it stores the delivered value
 * and re-enters the method with itself, so syncing continues from where it suspended.
 */
package app.data;

import app.listings.ListingRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final ListingRepository repo;

    public SessionStepContinuation(ListingRepository repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        // The value comes back exactly as syncPendingListings returns it, suspend marker included,
        // with no Result wrapping.
        return this.repo.syncPendingListings(this);
    }
}
