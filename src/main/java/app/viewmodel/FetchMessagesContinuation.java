/*
 * Saved state for AppViewModel.fetchMessages. It records the resume value, flags label, and calls
 * fetchMessages again with two null strings and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class FetchMessagesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public FetchMessagesContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object fetchMessages = this.owner.fetchMessages((String)null, (String)null, this);
        // When fetchMessages suspends again, the marker is passed up as is. Otherwise the value is
        // wrapped in a Result.
        if (fetchMessages == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchMessages;
        }
        return new Result(fetchMessages);
    }
}
