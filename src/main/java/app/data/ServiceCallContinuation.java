/*
 * Continuation for Gateway.send. On resume it saves the delivered value and calls send again with
 * itself, accepting any Continuation as its completion.
 */
package app.data;

import b5.Continuation;
import d5.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final Gateway gateway;

    public ServiceCallContinuation(Gateway gateway, Continuation completion) {
        super(completion);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        // Whatever send returns, including the suspend marker, goes back unchanged with no Result
        // wrapper.
        return this.gateway.send(null, this);
    }
}
