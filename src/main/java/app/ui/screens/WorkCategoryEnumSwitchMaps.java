/*
 * Builds three lookup tables from WorkSubcategory, CategoryType and PricePeriod ordinals to
 * 1-based case numbers, once when the class loads. A switch on one of these enums reads the entry
 * at the constant's ordinal and branches on that number. The case numbers therefore stay the same
 * even if the enum's declaration order changes.
 */
package app.ui.screens;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.PricePeriod;
import com.calvatix.shared.models.WorkSubcategory;

/**
 * Ordinal switch tables for the shared model enums.
 */
public abstract class WorkCategoryEnumSwitchMaps {
    /**
     * Only GIGS is given a case number, which is 1. Every other subcategory reads 0.
     */
    public static final int[] $SwitchMap$com$calvatix$shared$models$WorkSubcategory;
    /**
     * WORK maps to 1, HOUSING to 2, LISTINGS to 3 and FOOD to 4. If, say, HOUSING were declared
     * first, slot 0 would hold 2.
     */
    public static final int[] $SwitchMap$com$calvatix$shared$models$CategoryType;
    /**
     * HOUR maps to 1, DAY to 2, WEEK to 3 and MONTH to 4, each stored at that constant's ordinal.
     */
    public static final int[] $SwitchMap$com$calvatix$shared$models$PricePeriod;

    static {
        int[] workMap = new int[WorkSubcategory.values().length];
        // A constant missing at run time throws NoSuchFieldError. It is caught here so that only
        // that slot stays 0, instead of class initialization failing.
        try {
            workMap[WorkSubcategory.GIGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$WorkSubcategory = workMap;
        int[] categoryMap = new int[CategoryType.values().length];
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
    }
}
