/*
 * Saved state for AppViewModel.initializeSession. Along with the resume value it keeps one extra
 * object across suspensions. invokeSuspend flags label and re-enters initializeSession with this
 * continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class InitializeSessionContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AppViewModel owner;

    public InitializeSessionContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object initializeSession = this.owner.initializeSession(this);
        // A new suspension returns the marker unchanged; a completed value is wrapped in a Result.
        if (initializeSession == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return initializeSession;
        }
        return new Result(initializeSession);
    }
}
