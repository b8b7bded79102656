/*
 * Holds the state of AuthViewModel.waitForAuthorization while it is suspended: a text, three ints
 * and a long, plus the resume value. invokeSuspend sets label's sign bit and re-enters the method.
 * Its checked exceptions propagate, as the throws clause allows.
 */
package app.viewmodel;

import app.coroutines.jvm.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final AuthViewModel owner;
    public String savedText;
    public int savedFirstInt;
    public int savedSecondInt;
    public int savedThirdInt;
    public Object result;
    public int label;
    public long savedLong;

    public RetryContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForAuthorization(null, this);
    }
}
