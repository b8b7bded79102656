/*
 * Carries AppViewModel.deleteListing across suspensions. Along with the resume value it keeps a
 * saved text field. invokeSuspend flags label and returns deleteListing's result as is.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteListingContinuation extends ContinuationImpl {
    public final AppViewModel owner;
    public String savedText;
    public Object result;
    public int label;

    public DeleteListingContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteListing((String)null, this);
    }
}
