/*
 * Repeats one of two HomeScreenKt calls with the same captured city, city list, selection callback
 * and modifier: variant 0 calls CitySelector, and any other variant calls CityBannerView.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.calvatix.shared.models.City;

import java.util.List;

public final class CityListRenderer implements m5.n {
    public final int variant;
    public final City city;
    public final List cities;
    public final m5.k_2 onCitySelected;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * variant is the last constructor argument even though it is the first field, so callers must
     * pass it last.
     */
    public CityListRenderer(City city, List cities, m5.k_2 onCitySelected, Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.city = city;
        this.cities = cities;
        this.onCitySelected = onCitySelected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Sets the lowest bit of the stored flags so the repeated call recomposes rather
                // than skips; for example, stored flags 4 become 5 before the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.CitySelector(city, cities, onCitySelected, modifier, composer, updateChangedFlags);
                return x4.c0_2.a;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.CityBannerView(city, cities, onCitySelected, modifier, composer2, updateChangedFlags2);
                return x4.c0_2.a;
        }
    }
}
