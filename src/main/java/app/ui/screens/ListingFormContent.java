/*
 * Repeats a call to PostAdScreenKt.postAdScreen with every listing-form input captured at
 * construction. These are the text fields, the category and four subcategory choices, the price
 * period, the negotiable flag, the images, and the submit and image-pick callbacks. On each invoke
 * the two changed-flag words are rebuilt, the defaults mask is passed untouched, and the argument
 * order postAdScreen expects is kept.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.FoodSubcategory;
import com.calvatix.shared.models.HousingSubcategory;
import com.calvatix.shared.models.ListingsSubcategory;
import com.calvatix.shared.models.PricePeriod;
import com.calvatix.shared.models.WorkSubcategory;

import java.util.List;

public final class ListingFormContent implements m5.n {
    public final boolean isNew;
    public final String title;
    public final String description;
    /**
     * Price is kept as a String and is not parsed here, so the captured text is passed on as is.
     */
    public final String price;
    public final CategoryType category;
    public final String location;
    /**
     * The four subcategory fields are passed separately; this class does not check that only the
     * one matching the category is set.
     */
    public final WorkSubcategory workSubcategory;
    public final HousingSubcategory housingSubcategory;
    public final ListingsSubcategory listingsSubcategory;
    public final FoodSubcategory foodSubcategory;
    public final PricePeriod pricePeriod;
    public final boolean isNegotiable;
    public final List images;
    public final m5.a_2 onSubmit;
    public final m5.c_2 onPickImage;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Marks which parameters were left to their defaults in the original call; it reaches
     * postAdScreen unchanged so the same arguments take default values again.
     */
    public final int defaults;

    public ListingFormContent(boolean isNew, String title, String description, String price, CategoryType category, String location, WorkSubcategory workSubcategory, HousingSubcategory housingSubcategory, ListingsSubcategory listingsSubcategory, FoodSubcategory foodSubcategory, PricePeriod pricePeriod, boolean isNegotiable, List images, m5.a_2 onSubmit, m5.c_2 onPickImage, Modifier modifier, int changedFlags, int changedFlags2, int defaults) {
        this.isNew = isNew;
        this.title = title;
        this.description = description;
        this.price = price;
        this.category = category;
        this.location = location;
        this.workSubcategory = workSubcategory;
        this.housingSubcategory = housingSubcategory;
        this.listingsSubcategory = listingsSubcategory;
        this.foodSubcategory = foodSubcategory;
        this.pricePeriod = pricePeriod;
        this.isNegotiable = isNegotiable;
        this.images = images;
        this.onSubmit = onSubmit;
        this.onPickImage = onPickImage;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Setting the lowest bit forces the repeated call to recompose; the second word is passed
        // without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        PostAdScreenKt.postAdScreen(this.isNew, this.title, this.description, this.price, this.category, this.location, this.workSubcategory, this.housingSubcategory, this.listingsSubcategory, this.foodSubcategory, this.pricePeriod, this.isNegotiable, this.images, this.onSubmit, this.onPickImage, this.modifier, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return x4.c0_2.a;
    }
}
