/*
 * Click handler that starts a coroutine in the given scope to run a ReportSentState body. It
 * stores the resulting Job in jobState, so the running job can be read from there. Each click
 * builds a fresh body from the same captured callbacks and states.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LaunchCoroutineClick implements Function0 {

    public final Function0 action;
    public final MutableState jobState;
    public final CoroutineScope scope;
    public final Function1 onDone;
    public final MutableState stateA;
    public final MutableState stateB;

    public LaunchCoroutineClick(CoroutineScope scope, Function1 onDone, MutableState stateA, MutableState stateB, Function0 action, MutableState jobState) {
        this.scope = scope;
        this.onDone = onDone;
        this.stateA = stateA;
        this.stateB = stateB;
        this.action = action;
        this.jobState = jobState;
    }

    @Override
    public final Object invoke() {
        // A new body is created per click, so each launch gets its own instance wired to onDone,
        // both states and the action.
        ReportSentState reportSentState = new ReportSentState(onDone, stateA, stateB, action, null, 0);
        // Mask 3: default coroutine context and start mode
        Job job = BuildersKt.launch$default(scope, null, null, reportSentState, 3, null);
        // Replaces whatever Job an earlier click stored with the one just launched.
        jobState.setValue(job);
        return Unit.INSTANCE;
    }

}
