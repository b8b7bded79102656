/*
 * A suspend lambda with two variants, selected by kind and bound to one AppViewModel. create
 * builds a copy for a new completion, and invoke builds that copy and runs its body once with
 * Unit. The body rethrows a failed resume value, then launches jobs into the view model's
 * checkAppVersion scope. Neither branch suspends, so each call finishes by returning Unit.
 */
package app.viewmodel;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.coroutines.launch.CoroutineLauncher;
import app.coroutines.scope.JobScope;
import app.functions.Function2;
import app.util.lazy.ResultUtils;
import app.util.lazy.Unit;

public final class StartJobsLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final AppViewModel viewModel;

    public StartJobsLambda(AppViewModel appViewModel, Continuation continuation, int kind) {
        // The arity of 2 matches invoke's two parameters, scope and completion.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = appViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 produces a copy with kind 1, so a copy never carries a value
        // outside 0 and 1.
        switch (kind) {
            case 0: {
                final StartJobsLambda lambda = new StartJobsLambda(this.viewModel, continuation, 0);
                return lambda;
            }
            default: {
                final StartJobsLambda lambda = new StartJobsLambda(this.viewModel, continuation, 1);
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completionArg) {
        final int kind = this.kind;
        final Continuation completion = (Continuation) completionArg;
        switch (kind) {
            case 0: {
                // The scope is passed to create, but create ignores it, so it is not kept.
                final StartJobsLambda lambda = (StartJobsLambda) this.create(scope, completion);
                // invokeSuspend's return value is discarded and Unit is returned instead; both
                // branches of the body return Unit or throw.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final StartJobsLambda lambda = (StartJobsLambda) this.create(scope, completion);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final AppViewModel owner = this.viewModel;
        switch (kind) {
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown here, before any job is launched.
                ResultUtils.throwOnFailure(obj);
                final JobScope scope = owner.checkAppVersion;
                // Kind 0 always launches AppViewModelSuspendLambda variant 6. It adds an
                // AppViewModelCoroutine only when userState currently holds a non-null value.
                CoroutineLauncher.launch(scope, null, null, new AppViewModelSuspendLambda(owner, null, 6), 3);
                if (owner.userState.getValue() != null) {
                    CoroutineLauncher.launch(scope, null, null, new AppViewModelCoroutine(owner, (Continuation) null), 3);
                }
                return unit;
            }
            default: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Kind 1 launches only variant 4 and never looks at userState.
                CoroutineLauncher.launch(owner.checkAppVersion, null, null, new AppViewModelSuspendLambda(owner, null, 4), 3);
                return unit;
            }
        }
    }
}
