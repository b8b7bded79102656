/*
 * Continuation that records the result it is resumed with; its context is always the empty one.
 */
package app.util.lazy;

import app.coroutines.Continuation2;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyContext;
import app.scope.ScopeHandle;

public final class ResultContinuation implements Continuation2 {
    public ScopeHandle scope;
    public Continuation2 continuation;
    public Object result;

    @Override // app.coroutines.Continuation2
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override // app.coroutines.Continuation2
    public final void resumeWith(Object obj) {
        // Drops the continuation reference and keeps obj as given in result. A later resume
        // overwrites the earlier result.
        this.continuation = null;
        this.result = obj;
    }
}
