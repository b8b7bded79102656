/*
 * Builds, once at class initialisation, one int array per model enum. Each array maps a constant's
 * ordinal to a 1-based case number in the order the constants are listed below. A switch that
 * reads these arrays branches on that number rather than on the raw ordinal, so its labels depend
 * on the numbers assigned here.
 */
package app.ui.components;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.FoodSubcategory;
import com.calvatix.shared.models.HousingSubcategory;
import com.calvatix.shared.models.ListingsSubcategory;
import com.calvatix.shared.models.WorkSubcategory;

// Ordinal-to-case lookup tables for switches over the model enums.
public abstract class SubcategoryOrdinals {
    public static final int[] $SwitchMap$com$calvatix$shared$models$WorkSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$HousingSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$ListingsSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$FoodSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$CategoryType;

    static {
        // Sizing by values().length gives every constant a slot, so any ordinal indexes in range.
        // A constant not assigned below keeps 0, which matches none of the numbered cases.
        int[] is = new int[WorkSubcategory.values().length];
        try {
            // Each store sits in its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its slot at 0 instead of failing class initialisation. For example,
            // RESUMES maps to 3 whatever its ordinal is.
            is[WorkSubcategory.GIGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkSubcategory.POSITIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkSubcategory.RESUMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$WorkSubcategory = is;
        // Housing numbers restart at 1 rather than continuing after work's 3, because each enum
        // gets its own table.
        int[] is1 = new int[HousingSubcategory.values().length];
        try {
            is1[HousingSubcategory.RENTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[HousingSubcategory.LOOKING_FOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$HousingSubcategory = is1;
        int[] is2 = new int[ListingsSubcategory.values().length];
        try {
            is2[ListingsSubcategory.SERVICES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ListingsSubcategory.BUYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ListingsSubcategory.SELLING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$ListingsSubcategory = is2;
        int[] is3 = new int[FoodSubcategory.values().length];
        try {
            is3[FoodSubcategory.RESTAURANTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[FoodSubcategory.HOMEMADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$FoodSubcategory = is3;
        // The four category types get 1 to 4 in listed order, so FOOD maps to 4.
        int[] is4 = new int[CategoryType.values().length];
        try {
            is4[CategoryType.WORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[CategoryType.HOUSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[CategoryType.LISTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is4[CategoryType.FOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$CategoryType = is4;
    }
}
