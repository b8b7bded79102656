/*
 * A no-argument action that, when invoked, hands a new LoadWithErrorHandler to
 * CoroutineLauncher.launch in the captured scope and then returns Unit. The handler receives the
 * caller's error callback, success callback and both MutableState objects as references, not as
 * copies.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.util.lazy.Unit;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import functions.NodeFactory;
import functions.ValueCallback;

public final class LaunchActionLambda implements NodeFactory {
    public final int discriminator;
    public final CoroutineScope $scope;
    public final MutableState $isLoading;
    public final MutableState state;
    public final NodeFactory onSuccess;
    public final ValueCallback onError;

    public LaunchActionLambda(CoroutineScope scope, ValueCallback onError, MutableState isLoading, MutableState state, NodeFactory onSuccess, int discriminator) {
        this.discriminator = discriminator;
        this.$scope = scope;
        this.onError = onError;
        this.$isLoading = isLoading;
        this.state = state;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        // The number given to LoadWithErrorHandler is inverted from the discriminator: 0 passes 2,
        // and any other value, for example 1 or 7, passes 1.
        switch (this.discriminator) {
            case 0:
                CoroutineLauncher.launch(this.$scope, null, null, new LoadWithErrorHandler(this.onError, this.$isLoading, this.state, this.onSuccess, null, 2), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.$scope, null, null, new LoadWithErrorHandler(this.onError, this.$isLoading, this.state, this.onSuccess, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
