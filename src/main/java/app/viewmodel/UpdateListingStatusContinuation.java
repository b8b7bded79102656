/*
 * Resume point for AppViewModel.updateListingStatus. The incoming value is stored and label's top
 * bit is set before the method is called again with two null arguments and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class UpdateListingStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public UpdateListingStatusContinuation(final AppViewModel appViewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object updateListingStatus = this.owner.updateListingStatus(null, null, this);
        // If updateListingStatus suspends again, the marker goes back untouched; a completed value
        // is boxed in a new Result.
        if (updateListingStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateListingStatus;
        }
        return new Result(updateListingStatus);
    }
}
