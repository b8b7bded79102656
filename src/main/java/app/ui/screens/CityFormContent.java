/*
 * Repeats a call to HomeScreenKt.HomeScreen with the exact arguments captured when this object was
 * built, so that call can be run again later with the same inputs. Every argument is kept in a
 * final field. On each invoke the two changed-flag words are rebuilt, and everything is passed
 * through in the same order.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.calvatix.shared.models.City;

import java.util.List;

public final class CityFormContent implements m5.n {
    public final City city;
    public final List districts;
    public final List areas;
    public final boolean isLoading;
    public final List errors;
    public final m5.k_2 onCityChange;
    public final m5.k_2 onDistrictChange;
    public final m5.k_2 onAreaChange;
    public final m5.a_2 onSave;
    public final List tags;
    public final boolean isPublished;
    public final m5.k_2 onTagChange;
    public final m5.a_2 onCancel;
    public final m5.k_2 onTitleChange;
    public final m5.a_2 onDelete;
    public final Modifier modifier;
    /**
     * First changed-flags word from the original call; invoke sets its lowest bit before use.
     */
    public final int changedFlags;
    /**
     * Second flags word; unlike the first, it goes through updateChangedFlags without its lowest
     * bit being set.
     */
    public final int changedFlags2;

    public CityFormContent(City city, List districts, List areas, boolean isLoading, List errors, m5.k_2 onCityChange, m5.k_2 onDistrictChange, m5.k_2 onAreaChange, m5.a_2 onSave, List tags, boolean isPublished, m5.k_2 onTagChange, m5.a_2 onCancel, m5.k_2 onTitleChange, m5.a_2 onDelete, Modifier modifier, int changedFlags, int changedFlags2) {
        this.city = city;
        this.districts = districts;
        this.areas = areas;
        this.isLoading = isLoading;
        this.errors = errors;
        this.onCityChange = onCityChange;
        this.onDistrictChange = onDistrictChange;
        this.onAreaChange = onAreaChange;
        this.onSave = onSave;
        this.tags = tags;
        this.isPublished = isPublished;
        this.onTagChange = onTagChange;
        this.onCancel = onCancel;
        this.onTitleChange = onTitleChange;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing in 1 sets the force bit, so HomeScreen recomposes instead of skipping even when
        // its inputs look unchanged; for example, stored flags 6 become 7 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        HomeScreenKt.HomeScreen(this.city, this.districts, this.areas, this.isLoading, this.errors, this.onCityChange, this.onDistrictChange, this.onAreaChange, this.onSave, this.tags, this.isPublished, this.onTagChange, this.onCancel, this.onTitleChange, this.onDelete, this.modifier, composer, updateChangedFlags, updateChangedFlags2);
        return x4.c0_2.a;
    }
}
