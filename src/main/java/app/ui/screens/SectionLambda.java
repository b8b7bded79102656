/*
 * Replays AuthScreenKt.socialLoginButtons with four stored Function0 slots and five booleans
 * whenever invoke runs. It also passes the composer and a flags word rebuilt from changedBits.
 * invoke's own changed argument is not used.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    /**
     * The four Function0 slots are forwarded in declaration order. Because they share a type,
     * swapping two of them in the call would compile but move content between slots.
     */
    public final Function0 headerSlot;
    public final Function0 bodySlot;
    public final Function0 footerSlot;
    public final Function0 actionSlot;
    public final boolean showTop;
    public final boolean showBottom;
    public final boolean compact;
    public final boolean enabled;
    public final boolean loading;
    /**
     * This is the only flags word kept. invoke ORs in bit 0 before updateChangedFlags, so for
     * example 0 becomes 1.
     */
    public final int changedBits;

    public SectionLambda(Function0 headerSlot, Function0 bodySlot, Function0 footerSlot,
        Function0 actionSlot, boolean showTop, boolean showBottom, boolean compact,
        boolean enabled, boolean loading, int changedBits) {
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.actionSlot = actionSlot;
        this.showTop = showTop;
        this.showBottom = showBottom;
        this.compact = compact;
        this.enabled = enabled;
        this.loading = loading;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AuthScreenKt.socialLoginButtons(
            this.headerSlot, this.bodySlot, this.footerSlot, this.actionSlot,
            this.showTop, this.showBottom, this.compact, this.enabled, this.loading,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
