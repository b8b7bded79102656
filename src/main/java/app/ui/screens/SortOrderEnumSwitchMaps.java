/*
 * Builds lookup tables that map enum ordinals to small case numbers, so a switch over SortOrder
 * can branch on a table entry. All tables are filled once, in the static initializer, when the
 * class loads. The public field holds the SortOrder table.
 */
package app.ui.screens;

import app.ui.components.SortOrder;
import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.PricePeriod;

/**
 * Ordinal switch tables for the sort order and shared model enums.
 */
public abstract class SortOrderEnumSwitchMaps {
    /**
     * The index is a SortOrder position and the value is a case number from 1 to 4. Slots that are
     * never written stay 0.
     */
    public static final int[] $SwitchMap$app$ui$components$SortOrder;

    static {
        // The table is sized from values(), so it has one slot per SortOrder constant. Positions 0
        // to 3 receive 1 to 4; for example, position 2 maps to case 3.
        int[] sortMap = new int[SortOrder.values().length];
        // Each write sits in its own try block. A NoSuchFieldError raised for one constant leaves
        // only that slot at 0, and the rest of the table still fills.
        try {
            sortMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SortOrder sortOrder = SortOrder.DATE_DESC;
            sortMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SortOrder sortOrder = SortOrder.DATE_DESC;
            sortMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SortOrder sortOrder = SortOrder.DATE_DESC;
            sortMap[3] = 4;
        } catch (NoSuchFieldError e) {}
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
        $SwitchMap$app$ui$components$SortOrder = sortMap;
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
    }
}
