/*
 * Continuation for service.O. On resume it saves the delivered value and calls O again with
 * itself, returning whatever comes back.
 */
package app.data;

import d5.ContinuationImpl;
import io.ktor.client.HttpClient;
import io.ktor.client.statement.HttpResponse;

public final class HttpFetchContinuation extends ContinuationImpl {
    /**
     * client and response are not touched in this class; only item and stateBits are set here.
     */
    public HttpClient client;
    public HttpResponse response;
    public Object item;
    public int stateBits;
    public final androidx.appcompat.widget.l_2 service;

    public HttpFetchContinuation(androidx.appcompat.widget.l_2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        // No Result wrapping here: the suspend marker or the finished value is returned directly.
        return this.service.O(null, null, this);
    }
}
