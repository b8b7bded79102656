/*
 * Saved state for AppViewModel.fetchListing. invokeSuspend keeps the resume value, flags label,
 * and calls fetchListing with a null id and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class FetchListingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public FetchListingContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object fetchListing = this.owner.fetchListing((String)null, this);
        // A repeated suspension returns the marker itself; a completed value is wrapped in a new
        // Result.
        if (fetchListing == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchListing;
        }
        return new Result(fetchListing);
    }
}
