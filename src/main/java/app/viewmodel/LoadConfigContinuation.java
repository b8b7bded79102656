/*
 * Resume point for the static AppViewModel.loadConfig. It keeps the resume value, flags label with
 * the sign bit, and returns whatever loadConfig produces for the owner and this continuation.
 */
package app.viewmodel;

import app.coroutines.jvm.ContinuationImpl;

public final class LoadConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public LoadConfigContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppViewModel.loadConfig(this.owner, this);
    }
}
