/*
 * Lets UnreadCountCollector.emit suspend and resume. The resume value is kept in result and
 * label's sign bit is set. emit is then called again with a null value and this continuation, and
 * its result is returned unchanged.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final UnreadCountCollector collector;
    public int label;

    public EmitContinuation(UnreadCountCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
