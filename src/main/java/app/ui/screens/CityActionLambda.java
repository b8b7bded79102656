/*
 * Click action that passes a city's id to a selection callback.
 */
package app.ui.screens;

import com.calvatix.shared.models.City;

public final class CityActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final City city;
    public final kotlin.jvm.functions.Function1 onSelect;

    public CityActionLambda(kotlin.jvm.functions.Function1 onSelect, City city, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.city = city;
    }

    @Override
    public final Object invoke() {
        // Both variants behave the same: they read the id from the captured City at click time,
        // pass it to onSelect and return Unit.
        switch (this.variant) {
            case 0:
                String id = this.city.getId();
                this.onSelect.invoke(id);
                return kotlin.Unit.INSTANCE;
            default:
                String id2 = this.city.getId();
                this.onSelect.invoke(id2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
