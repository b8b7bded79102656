/*
 * Runs a wrapped callback or skips it depending on a captured flag, and returns kotlin's Unit
 * either way. The id given to the constructor picks the polarity.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int $r8$classId;
    public final boolean $condition;
    public final Function0 $fallback;

    public ConditionalAction(boolean z, Function0 nodeFactory, int i) {
        this.$r8$classId = i;
        this.$condition = z;
        this.$fallback = nodeFactory;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 call $fallback only when $condition is false. Id 1 and every other id,
        // negatives included, call it only when true. For example, id 2 with false invokes it,
        // while id 3 with false does nothing.
        switch (this.$r8$classId) {
            case 0:
                if (!this.$condition) {
                    this.$fallback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.$condition) {
                    this.$fallback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.$condition) {
                    this.$fallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.$condition) {
                    this.$fallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
