/*
 * Captures every argument of one PostAdScreenKt.listingFormCard call, so the form card can be
 * drawn again with the same title, description, category choices, price, period, enabled flag and
 * callbacks. Invoking it with a composer replays that call and passes both stored change masks
 * after updating them.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.FoodSubcategory;
import com.calvatix.shared.models.HousingSubcategory;
import com.calvatix.shared.models.ListingsSubcategory;
import com.calvatix.shared.models.PricePeriod;
import com.calvatix.shared.models.WorkSubcategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryFormContent implements Function2 {
    public final String title;
    /**
     * Change masks captured from the original call. invoke runs both through updateChangedFlags
     * and sets the lowest bit on the first one only.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final String description;
    public final CategoryType categoryType;
    public final WorkSubcategory workSubcategory;
    public final HousingSubcategory housingSubcategory;
    public final ListingsSubcategory listingsSubcategory;
    public final FoodSubcategory foodSubcategory;
    public final String price;
    public final PricePeriod pricePeriod;
    public final boolean enabled;
    public final Function1 onTitleChange;
    public final Function1 onDescriptionChange;
    public final Function1 onPriceChange;
    public final Function1 onPeriodChange;
    public final Function1 onSubmit;

    /**
     * The parameter order mirrors the listingFormCard argument order, not the field order. All
     * five callbacks are Function1, so swapping two of them still compiles but connects the wrong
     * handler.
     */
    public CategoryFormContent(String str, Function1 valueCallback, String str2, Function1 valueCallback2, CategoryType categoryType, WorkSubcategory workSubcategory, HousingSubcategory housingSubcategory, ListingsSubcategory listingsSubcategory, FoodSubcategory foodSubcategory, String str3, Function1 valueCallback3, PricePeriod pricePeriod, boolean z, Function1 valueCallback4, Function1 valueCallback5, int i, int i2) {
        this.title = str;
        this.onTitleChange = valueCallback;
        this.description = str2;
        this.onDescriptionChange = valueCallback2;
        this.categoryType = categoryType;
        this.workSubcategory = workSubcategory;
        this.housingSubcategory = housingSubcategory;
        this.listingsSubcategory = listingsSubcategory;
        this.foodSubcategory = foodSubcategory;
        this.price = str3;
        this.onPriceChange = valueCallback3;
        this.pricePeriod = pricePeriod;
        this.enabled = z;
        this.onPeriodChange = valueCallback4;
        this.onSubmit = valueCallback5;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer and is otherwise ignored.
        // The masks come from the stored fields, with bit 0 forced on in the first; for example, a
        // stored 0 becomes 1 before updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The arguments go back in exactly the captured order, followed by the composer and both
        // masks.
        PostAdScreenKt.listingFormCard(this.title, this.onTitleChange, this.description, this.onDescriptionChange, this.categoryType, this.workSubcategory, this.housingSubcategory, this.listingsSubcategory, this.foodSubcategory, this.price, this.onPriceChange, this.pricePeriod, this.enabled, this.onPeriodChange, this.onSubmit, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
