/*
 * Resume point for AppViewModel.signOut. It stores the resume value, sets label's sign bit, and
 * returns signOut's result for this continuation directly.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignOutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public SignOutContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signOut(this);
    }
}
