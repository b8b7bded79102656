/*
 * Defers a call of callback with a fixed int value until invoke is called. Both switch branches
 * make the same call, so id does not change the result.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.lazy.Unit;

public final class IntCallbackThunk implements Function0 {
    public final int id;
    public final Function1 callback;
    public final int value;

    /**
     * The value comes first in the constructor, but it is the argument later passed to callback.
     */
    public IntCallbackThunk(int value, int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
        this.value = value;
    }

    @Override // app.compose.functions.NodeFactory
    public final Object invoke() {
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
