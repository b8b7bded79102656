/*
 * Replays one of five composables with the captured arguments when Compose recomposes. The
 * arguments are stored as untyped fields that each branch casts to the parameter types of its
 * target. Branch 0 reaches listingDetailScreen, 1 priceField, 2 FavoritesScreen, 3
 * ConversationsList, and any other value CityPickerDialog. The flags passed on are always the
 * stored changedBits with bit 0 set, run through updateChangedFlags.
 */
package app.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u1.l0_2;

import app.ui.components.FilterBarKt;
import app.ui.screens.FavoritesScreens;
import app.ui.screens.MessagesScreenKt;
import app.ui.screens.ProfileScreenKt;
import app.viewmodel.AppViewModel;

public final class ContentLambda implements Function2 {
    public final Object text;
    public final Object label;
    public final Object callback;
    public final Object modifier;
    public final int changedBits;
    public final int branch;

    /**
     * General constructor for branches 0 and 2. Branch 0 needs an AppViewModel in callback and an
     * l0_2 in modifier; branch 2 needs a List in text and a Function1 in label. Neither typed
     * constructor supplies these.
     */
    public ContentLambda(Object text, Object label, Object callback, Object modifier, int changedBits, int branch) {
        this.branch = branch;
        this.text = text;
        this.label = label;
        this.callback = callback;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Fixes branch 1 for priceField, so text, callback, label and modifier arrive in the types
     * that case casts them to.
     */
    public ContentLambda(String text, Function1 callback, String label, Modifier modifier, int changedBits) {
        this.branch = 1;
        this.text = text;
        this.callback = callback;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Used for branch 3 and the default, which read the List from label and the String from text.
     * modifier holds a Function1 for ConversationsList or a Function0 for CityPickerDialog.
     */
    public ContentLambda(List label, String text, Function1 callback, Function modifier, int changedBits, int branch) {
        this.branch = branch;
        this.label = label;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }
    @Override public final Object invoke(Object o, Object o2) {
        switch (branch) {
            case 0: {
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
                ScreenContainers.listingDetailScreen((String) this.text, (String) this.label, (AppViewModel) this.callback, (l0_2) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 1: {
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
                FilterBarKt.priceField((String) this.text, (Function1) this.callback, (String) this.label, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 2: {
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
                // Here text carries the List and label the Function1, the reverse of the slots the
                // third constructor fills.
                FavoritesScreens.FavoritesScreen((List) this.text, (Function1) this.label, (Function0) this.callback, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 3: {
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
                MessagesScreenKt.ConversationsList((List) this.label, (String) this.text, (Function1) this.callback, (Function1) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            default: {
        Composer composer=(Composer)o ;
((Integer)o2).intValue();
                ProfileScreenKt.CityPickerDialog((List) this.label, (String) this.text, (Function1) this.callback, (Function0) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
