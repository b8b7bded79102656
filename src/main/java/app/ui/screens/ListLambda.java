/*
 * Replays MyListingsScreenKt.myListingsScreen with the stored list, flag and callbacks plus the
 * composer passed to invoke. invoke's own changed argument is not read. Both flags words go
 * through updateChangedFlags, but only the first has bit 0 set beforehand.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Restarts the listings screen with the captured arguments on recomposition. */
public final class ListLambda implements Function2 {
    public final List items;
    /**
     * This field is declared as Object, but the constructor accepts only a List and invoke casts
     * it back to List.
     */
    public final Object title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Five Function1 callbacks of the same type are forwarded in declaration order. A swap in the
     * call would still compile but would wire the handlers to the wrong slots.
     */
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function1 onDismiss;
    public final Function1 onRefresh;
    public final Function0 trailing;
    public final Modifier modifier;
    /**
     * This flags word gets bit 0 set before updateChangedFlags, so for example 2 becomes 3.
     */
    public final int changedBits;
    /**
     * This word goes through updateChangedFlags without bit 0 being OR-ed in.
     */
    public final int changedBits2;

    /**
     * The parameters follow the order in which invoke forwards the fields. Adding an argument
     * means changing the constructor, the fields and the call together.
     */
    public ListLambda(List items, List title, boolean enabled,
        Function0 onClick, Function0 onLongClick,
        Function1 onAction, Function1 onChange,
        Function1 onSubmit, Function1 onDismiss,
        Function1 onRefresh, Function0 trailing,
        Modifier modifier, int changedBits, int changedBits2) {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MyListingsScreenKt.myListingsScreen(
            this.items, (List) this.title, this.enabled,
            this.onClick, this.onLongClick,
            this.onAction, this.onChange, this.onSubmit, this.onDismiss,
            this.onRefresh, this.trailing,
            this.modifier,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
