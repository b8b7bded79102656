/*
 * A table from PricePeriod ordinals to case numbers: HOUR is 1, DAY is 2, WEEK is 3 and MONTH is
 * 4.
 */
package app.ui.screens;

import com.calvatix.shared.models.PricePeriod;

public abstract class PricePeriodMapping {
    public static final int[] $SwitchMap$com$calvatix$shared$models$PricePeriod;

    // Maps each PricePeriod ordinal to its switch case index
    static {
        // The array is sized from the runtime constant count, so any period not listed below keeps
        // the value 0.
        int[] mapping = new int[PricePeriod.values().length];
        // Each guard lets a constant that is missing at run time leave its slot at 0 rather than
        // break class initialisation.
        try {
            mapping[PricePeriod.HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricePeriod.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricePeriod.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricePeriod.MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$PricePeriod = mapping;
    }
}
