/*
 * Click handler that forwards its captured Message to the selection callback; both kind values
 * take the same path.
 */
package app.ui.screens;

import com.calvatix.shared.models.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageClick implements Function0 {

    /**
     * Does not change behavior; every value invokes the callback in the same way.
     */
    public final int kind;

    public final Function1 onMessageSelected;
    public final Message message;

    public MessageClick(Function1 onMessageSelected, Message message, int kind) {
        this.kind = kind;
        this.onMessageSelected = onMessageSelected;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            // The callback's result is discarded; invoke always returns Unit.
            onMessageSelected.invoke(message);
            return Unit.INSTANCE;
        default:
            onMessageSelected.invoke(message);
            return Unit.INSTANCE;
        }
    }

}
