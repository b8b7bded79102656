/*
 * Resumes a suspended load call: invokeSuspend keeps the resumed result in platform and calls
 * LiquidGlassTabItemUpdate.load again with null arguments, false flags and this object as the
 * continuation. The other public fields are not touched here.
 */
package app.loader;

import java.util.Iterator;

import app.collections.LoadSession;
import app.coroutines.Continuation2;
import app.coroutines.impl.InterceptedContinuation;
import app.support.SupportListLambda;
import app.tasks.AdminTab;
import app.tasks.LoadScope;

public final class LoadContinuation extends InterceptedContinuation {
    public LoadContinuation(Continuation2 completion) {
        super(completion);
    }

    public SupportListLambda source;
    public Iterator collector;
    public LoadScope session;
    public LoadSession loadSession;
    public AdminTab scope;
    public boolean finished;
    public boolean started;
    public Object platform;
    public int depth;

    @Override
    public final Object invokeSuspend(Object result) {
        this.platform = result;
        // Only the sign bit changes; for example, a depth of 2 becomes Integer.MIN_VALUE + 2.
        this.depth |= Integer.MIN_VALUE;
        return LiquidGlassTabItemUpdate.load(null, null, null, null, false, false, this);
    }
}
