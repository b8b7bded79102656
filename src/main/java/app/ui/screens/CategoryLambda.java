/*
 * Stores the arguments of one AdminTabRow call so that invoke can replay that call with the
 * composer it receives. invoke never reads its own changed argument and rebuilds the flags from
 * the stored changedBits instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the admin tab row with the captured arguments on recomposition. */
public final class CategoryLambda implements Function2 {
    public final AdminTab state;
    public final int index;
    public final int count;
    public final Function1 onChange;
    /**
     * These are the flags of the call being replayed. invoke sets bit 0 before passing them
     * through updateChangedFlags, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;

    public CategoryLambda(AdminTab state, int index, int count,
        Function1 onChange, int changedBits) {
        this.state = state;
        this.index = index;
        this.count = count;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AdminScreenKtKt.AdminTabRow(
            this.state, this.index, this.count, this.onChange,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
