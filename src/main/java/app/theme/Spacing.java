package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class Spacing {
    /**
     * Dp values for shared layout padding.
     */
    public static final float smallSpacing = Dp.constructor_impl(12);
    public static final float mediumSpacing = Dp.constructor_impl(16);

    static {
        // These values are built but not stored, so nothing refers to them.
        Dp.constructor_impl(999);
        Dp.constructor_impl(8);
        Dp.constructor_impl(10);
        Dp.constructor_impl(22);
    }

}
