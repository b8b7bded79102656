/*
 * A zero-argument callback that hands its stored listing to onSelect. Every branch of the switch,
 * default included, makes the same call, so kind does not change the outcome: values 0 to 5 and
 * any other value all behave alike.
 */
package app.ui.screens;

import com.calvatix.shared.models.Listing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListingActionCallback implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Listing listing;

    /**
     * The parameter order differs from the field order: callback, then listing, then kind.
     * onSelect receives the listing on each call, and its return value is discarded.
     */
    public ListingActionCallback(Function1 valueCallback, Listing listing, int i) {
        this.kind = i;
        this.onSelect = valueCallback;
        this.listing = listing;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            case 5:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.listing);
                return Unit.INSTANCE;
        }
    }
}
