/*
 * Builds arrays once, at class initialization, that map an enum constant's ordinal to a small case
 * number, so switches can look up ordinal slots instead of comparing constants.
 */
package app.listing.ui;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.WorkSubcategory;

/** Ordinal lookup tables used by switches over {@link WorkSubcategory} and {@link CategoryType}. */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$calvatix$shared$models$WorkSubcategory;
    public static final int[] $SwitchMap$com$calvatix$shared$models$CategoryType;

    static {
        int[] workSubcategoryMap = new int[WorkSubcategory.values().length];
        // Each store sits in its own try, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed. That slot stays 0 and the other entries are still
        // filled.
        try {
            workSubcategoryMap[WorkSubcategory.GIGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workSubcategoryMap[WorkSubcategory.POSITIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workSubcategoryMap[WorkSubcategory.RESUMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$WorkSubcategory = workSubcategoryMap;
        int[] categoryTypeMap = new int[CategoryType.values().length];
        try {
            categoryTypeMap[CategoryType.WORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$CategoryType = categoryTypeMap;
    }
}
