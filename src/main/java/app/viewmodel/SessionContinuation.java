/*
 * Saved state for the owner's signInWithTelegramApp. Besides the resume value it keeps a session
 * object across suspensions. invokeSuspend sets label's sign bit and calls the method again with
 * this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

import com.calvatix.shared.services.TelegramSession;

public final class SessionContinuation extends ContinuationImpl {
    public TelegramSession savedSession;
    public Object result;
    public final AuthViewModel owner;
    public int label;

    public SessionContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object signInWithTelegramApp = this.owner.signInWithTelegramApp(this);
        // A repeated suspension returns the marker unchanged; a finished value is boxed in a
        // Result.
        if (signInWithTelegramApp == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signInWithTelegramApp;
        }
        return new Result(signInWithTelegramApp);
    }
}
