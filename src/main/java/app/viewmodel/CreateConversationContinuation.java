/*
 * Saved state for AppViewModel.createConversation. invokeSuspend records the value it was resumed
 * with, flags label, and calls createConversation again with null arguments and this object as the
 * continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class CreateConversationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public CreateConversationContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the step number in the low bits survives: label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        final Object createConversation = this.owner.createConversation(null, this);
        // A further suspension marker goes back unchanged; a finished value is wrapped in a
        // Result.
        if (createConversation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createConversation;
        }
        return new Result(createConversation);
    }
}
