/*
 * Calls the support admin screen composable again with the list, enabled flag, two click
 * callbacks, a three-argument content lambda and the modifier captured at construction. Only the
 * composer is taken from the call. The flags argument is checked to be an Integer and otherwise
 * unused.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListingCardComposable implements Function2 {

    public final Modifier modifier;

    public final int changed;

    public final Function0 onSecondaryClick;

    /**
     * Three-argument composable content, handed straight to the screen.
     */
    public final Function3 content;

    public final Function0 onPrimaryClick;

    public final boolean enabled;

    public final List items;

    public ListingCardComposable(List items, boolean enabled, Function0 onPrimaryClick, Function3 content, Function0 onSecondaryClick, Modifier modifier, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.content = content;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Passes the stored changed flags with the lowest bit set, so every call uses the same
        // adjusted flags.
        SupportAdminScreenKt.supportAdminScreen(items, enabled, onPrimaryClick, content, onSecondaryClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

}
