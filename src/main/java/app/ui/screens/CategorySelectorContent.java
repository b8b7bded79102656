/*
 * Replays one call to PostAdScreenKt.subcategorySelector when the runtime recomposes the scope.
 * The object captures every argument of that call: the category, the current subcategory of each
 * of the four categories, the selected flag, the five selection callbacks and two changed-flag
 * words. Nothing is computed here; all behaviour lives in the callee and the callbacks it is
 * handed.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.lazy.Unit;
import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.FoodSubcategory;
import com.calvatix.shared.models.HousingSubcategory;
import com.calvatix.shared.models.ListingsSubcategory;
import com.calvatix.shared.models.WorkSubcategory;
import functions.ComposableContent;
import functions.ValueCallback;

/**
 * Composable content for CategorySelector.
 */
public final class CategorySelectorContent implements ComposableContent {
    public final CategoryType category;

    public final WorkSubcategory workSubcategory;

    public final HousingSubcategory housingSubcategory;

    public final ListingsSubcategory listingsSubcategory;

    public final FoodSubcategory foodSubcategory;

    public final boolean selected;

    public final ValueCallback onCategorySelected;

    public final ValueCallback onWorkSelected;

    public final ValueCallback onHousingSelected;

    public final ValueCallback onListingsSelected;

    public final ValueCallback onFoodSelected;

    /**
     * First word of the callee's changed flags. It gets its low bit set when the call is replayed.
     */
    public final int changed;

    /**
     * Second flag word, needed because the callee's parameters do not all fit in one int. It is
     * passed on without the low bit being set.
     */
    public final int changedNext;

    public CategorySelectorContent(CategoryType category, WorkSubcategory workSubcategory, HousingSubcategory housingSubcategory, ListingsSubcategory listingsSubcategory, FoodSubcategory foodSubcategory, boolean selected, ValueCallback onCategorySelected, ValueCallback onWorkSelected, ValueCallback onHousingSelected, ValueCallback onListingsSelected, ValueCallback onFoodSelected, int changed, int changedNext) {
        super();
        this.category = category;
        this.workSubcategory = workSubcategory;
        this.housingSubcategory = housingSubcategory;
        this.listingsSubcategory = listingsSubcategory;
        this.foodSubcategory = foodSubcategory;
        this.selected = selected;
        this.onCategorySelected = onCategorySelected;
        this.onWorkSelected = onWorkSelected;
        this.onHousingSelected = onHousingSelected;
        this.onListingsSelected = onListingsSelected;
        this.onFoodSelected = onFoodSelected;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the first word marks the call as a forced re-run. updateChangedFlags
        // then adjusts both words for the restart before they reach the callee.
        PostAdScreenKt.subcategorySelector(category, workSubcategory, housingSubcategory, listingsSubcategory, foodSubcategory, selected, onCategorySelected, onWorkSelected, onHousingSelected, onListingsSelected, onFoodSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedNext));
        return Unit.INSTANCE;
    }
}
