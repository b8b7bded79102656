/*
 * Continuation for SupabaseListingRepository.getAllUsers. It records the value handed in on resume
 * and re-invokes the method with itself, letting it continue past its suspension.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class StatusStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public StatusStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object allUsers = this.service.getAllUsers(this);
        // If getAllUsers suspends again, the marker is returned directly; a completed value goes
        // back in a Result.
        if (allUsers == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return allUsers;
        }
        return new Result(allUsers);
    }
}
