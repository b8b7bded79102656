/*
 * Builds six lookup tables, one per enum (CategoryType, WorkSubcategory, HousingSubcategory,
 * FoodSubcategory, PricePeriod, ListingsSubcategory). Each table is indexed by a constant's
 * ordinal and holds a case number starting at 1. A switch can then branch on
 * table[value.ordinal()] using fixed numbers that do not shift when an enum's declaration order
 * changes. All six tables are filled once in the static initializer and are shared by every
 * reader.
 */
package app.ui.screens;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.FoodSubcategory;
import com.calvatix.shared.models.HousingSubcategory;
import com.calvatix.shared.models.ListingsSubcategory;
import com.calvatix.shared.models.PricePeriod;
import com.calvatix.shared.models.WorkSubcategory;

public abstract class WorkSubcategoryMapping {
    public static final int[] $SwitchMap$com$calvatix$shared$models$CategoryType;
    public static final int[] $SwitchMap$com$calvatix$shared$models$WorkSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$HousingSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$FoodSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$PricePeriod;
    public static final int[] $SwitchMap$com$calvatix$shared$models$ListingsSubcategory;

    static {
        // Each array is sized to its enum's full length, so any constant not listed here reads as
        // 0. For example, a CategoryType other than the four listed would read 0 and match no
        // numbered case.
        int[] categoryMap = new int[CategoryType.values().length];
        // Each assignment sits in its own try, so a constant absent at runtime raises
        // NoSuchFieldError and leaves only its own slot at 0 while the rest of the table still
        // fills.
        try {
            categoryMap[CategoryType.WORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[CategoryType.HOUSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[CategoryType.LISTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[CategoryType.FOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$CategoryType = categoryMap;
        int[] workMap = new int[WorkSubcategory.values().length];
        try {
            workMap[WorkSubcategory.POSITIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workMap[WorkSubcategory.RESUMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workMap[WorkSubcategory.GIGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$WorkSubcategory = workMap;
        int[] housingMap = new int[HousingSubcategory.values().length];
        try {
            housingMap[HousingSubcategory.RENTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            housingMap[HousingSubcategory.LOOKING_FOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$HousingSubcategory = housingMap;
        int[] foodMap = new int[FoodSubcategory.values().length];
        try {
            foodMap[FoodSubcategory.RESTAURANTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            foodMap[FoodSubcategory.HOMEMADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$FoodSubcategory = foodMap;
        // Example: PricePeriod.WEEK reads 3 whatever its ordinal is, and MONTH reads 4.
        int[] periodMap = new int[PricePeriod.values().length];
        try {
            periodMap[PricePeriod.HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periodMap[PricePeriod.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periodMap[PricePeriod.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            periodMap[PricePeriod.MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$PricePeriod = periodMap;
        // The listings table is filled last. Its numbers, 1 to 3, restart independently of the
        // other tables, so the same number stands for different constants in different tables.
        int[] listingsMap = new int[ListingsSubcategory.values().length];
        try {
            listingsMap[ListingsSubcategory.SELLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listingsMap[ListingsSubcategory.BUYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listingsMap[ListingsSubcategory.SERVICES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$ListingsSubcategory = listingsMap;
    }
}
