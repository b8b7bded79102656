/*
 * Resumes SupabaseDataCache.fetchCategories. It keeps the resumed value in item and calls
 * fetchCategories again with this continuation.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class PollStepContinuation extends ContinuationImpl {
    /**
     * deadline is not set in this class; only item and stateBits are written here.
     */
    public long deadline;
    public Object item;
    public int stateBits;
    public final SupabaseDataCache store;

    public PollStepContinuation(SupabaseDataCache store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object categories = this.store.fetchCategories(this);
        // The marker passes straight through so the caller suspends too; otherwise the value is
        // wrapped in a Result.
        if (categories == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return categories;
        }
        return new Result(categories);
    }
}
