package app.ui.screens;

import app.compose.functions.NodeFactory;
import app.compose.functions.ValueCallback;
import app.util.lazy.Unit;

/**
 * Binds an int to a callback so it can be passed where a no-argument factory is needed.
 */
public final class IntCallbackThunk implements NodeFactory {
    public final int id;
    public final ValueCallback callback;
    public final int value;

    public IntCallbackThunk(int value, int id, ValueCallback callback) {
        this.id = id;
        this.callback = callback;
        this.value = value;
    }

    @Override // app.compose.functions.NodeFactory
    public final Object invoke() {
        // Both branches behave the same. The id only tells apart where the thunk was created.
        switch (this.id) {
            case 0:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
