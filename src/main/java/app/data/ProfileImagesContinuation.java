/*
 * Continuation for service.N. On resume it saves the delivered value and calls N again with
 * itself, so the method continues from its stored state.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import java.util.Iterator;
import java.util.List;
import app.util.lazy.Result;

public final class ProfileImagesContinuation extends ContinuationImpl {
    /**
     * The count, index, iterator, key, list, object and progress fields are not written in this
     * class; only item and stateBits are updated here.
     */
    public int count;
    public int index;
    public Object item;
    public Iterator iterator;
    public String key;
    public List list;
    public m5.k_2 object;
    public float progress;
    public int stateBits;
    public final androidx.appcompat.widget.l_2 service;

    public ProfileImagesContinuation(androidx.appcompat.widget.l_2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object download = this.service.N(null, null, null, this);
        // If N suspends again, the marker is returned as is; a completed value is wrapped in a
        // Result.
        if (download == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return download;
        }
        return new Result(download);
    }
}
