/*
 * Resume point for AppViewModel.uploadPushToken. It keeps the resume value, sets label's sign bit,
 * and returns the method's result for a null token and this continuation directly.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadPushTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public UploadPushTokenContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadPushToken(null, this);
    }
}
