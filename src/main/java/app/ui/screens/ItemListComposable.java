/*
 * Calls the segmented tabs composable again with the item list, selected index, click callback and
 * modifier captured at construction. The incoming flags argument is only type-checked.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {

    public final List items;

    public final int changed;

    public final Function1 onItemClick;

    /**
     * Forwarded as the selected position; no range check is made here.
     */
    public final int index;

    public final Modifier modifier;

    public ItemListComposable(List items, int index, Function1 onItemClick, Modifier modifier, int changed) {
        this.items = items;
        this.index = index;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Flags come from the stored changed value with its lowest bit set. A non-Integer arg2
        // would already have failed the cast.
        CategoryDetailScreenKt.RefinedSegmentedTabs(items, index, onItemClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

}
