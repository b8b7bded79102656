/*
 * Holds a frozen set of search-bar arguments and, when invoked with a Composer, draws
 * HomeScreenKt.InlineSearchBar with exactly those values. Every field is final, so each invocation
 * redraws from the state captured at construction rather than from anything newer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.util.lazy.Unit;
import com.calvatix.shared.models.City;
import functions.ComposableContent;
import functions.NodeFactory;
import functions.ValueCallback;

public final class CityFieldLambda implements ComposableContent {
    public final City $city;
    public final boolean $focused;
    public final String $query;
    public final FocusRequester focusRequester;
    public final ValueCallback onQueryChange;
    public final NodeFactory onDismiss;
    public final NodeFactory onSelect;
    public final NodeFactory onDone;
    public final Modifier modifier;
    public final int $$changed;


    /**
     * The parameter order differs from the field declaration order. The call in invoke follows
     * this constructor order, which must keep matching the parameter list of InlineSearchBar.
     */
    public CityFieldLambda(City city, boolean focused, String query, ValueCallback onQueryChange, NodeFactory onDismiss, NodeFactory onDone, NodeFactory onSelect, FocusRequester focusRequester, Modifier modifier, int changedFlags) {
        this.$city = city;
        this.$focused = focused;
        this.$query = query;
        this.onQueryChange = onQueryChange;
        this.onDismiss = onDismiss;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The incoming mask is only type-checked. The captured mask, with its lowest bit set by
        // the OR with 1, is what goes through updateChangedFlags to the search bar.
        HomeScreenKt.InlineSearchBar(this.$city, this.$focused, this.$query, this.onQueryChange, this.onDismiss, this.onDone, this.onSelect, this.focusRequester, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
