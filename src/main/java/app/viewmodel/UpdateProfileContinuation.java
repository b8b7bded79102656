/*
 * Resume point for AppViewModel.updateProfile. It stores the resume value, flags label, and
 * returns the method's result for two null arguments and this continuation unchanged.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public UpdateProfileContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProfile(null, null, this);
    }
}
