/*
 * Resumes AppConfigService.fetchConfig after a suspension. It saves the resumed value and
 * re-enters fetchConfig with this object as the continuation.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class TimedCallContinuation extends ContinuationImpl {
    /**
     * timestamp is not set in this class; only item and stateBits are written here.
     */
    public long timestamp;
    public Object item;
    public int stateBits;
    public final AppConfigService source;

    public TimedCallContinuation(AppConfigService source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object config = this.source.fetchConfig(this);
        // Suspension is passed upward untouched; a finished config value is wrapped in a Result.
        if (config == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return config;
        }
        return new Result(config);
    }
}
