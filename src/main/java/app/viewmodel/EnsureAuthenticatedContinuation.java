/*
 * Resume point for AppViewModel.ensureAuthenticated. It stores the resume value, sets label's top
 * bit, and returns the method's result directly, with no Result wrapping.
 */
package app.viewmodel;

import app.coroutines.jvm.ContinuationImpl;

public final class EnsureAuthenticatedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public EnsureAuthenticatedContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureAuthenticated(this);
    }
}
