package app.ui.screens;

import com.calvatix.shared.models.City;

/**
 * Both variants do the same thing: pass the city's id to onSelect, so the variant only tells apart
 * the call sites.
 */
public final class CityActionLambda implements m5.a_2 {
    public final int variant;
    public final City city;
    public final m5.k_2 onSelect;

    public CityActionLambda(m5.k_2 onSelect, City city, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.city = city;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.city.getId();
                this.onSelect.invoke(id);
                // Every variant returns the same unit value, since callers ignore the result.
                return x4.c0_2.a;
            default:
                String id2 = this.city.getId();
                this.onSelect.invoke(id2);
                return x4.c0_2.a;
        }
    }
}
