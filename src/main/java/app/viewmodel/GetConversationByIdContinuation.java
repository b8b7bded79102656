/*
 * Saved state for AppViewModel.getConversationById. Besides the resume value, it holds a view
 * model reference and a text kept across suspensions. invokeSuspend flags label and returns the
 * method's result unwrapped.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetConversationByIdContinuation extends ContinuationImpl {
    public AppViewModel savedViewModel;
    public String savedText;
    public Object result;
    public int label;
    public final AppViewModel owner;

    public GetConversationByIdContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getConversationById((String)null, this);
    }
}
