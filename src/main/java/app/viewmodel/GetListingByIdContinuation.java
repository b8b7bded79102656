package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for AppViewModel.getListingById. It keeps the resume value, sets label's top bit,
 * and returns the method's result directly for a null id and this continuation.
 */
public final class GetListingByIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public GetListingByIdContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getListingById(null, this);
    }
}
