package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    /**
     * Default index for callers; not used within this class.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Colors are packed ARGB values held as Compose color longs.
     */
    public static final long brandPrimary = ColorKt.Color(4293208871L);
    public static final long brandSecondary = ColorKt.Color(4289994267L);
    public static final long appBackgroundLight = ColorKt.Color(4294440954L);
    public static final long appBackgroundDark = ColorKt.Color(4279374356L);
    /**
     * Light cards use plain white.
     */
    public static final long cardBackgroundLight = Color.Companion.getWhite_0d7_KjU();
    public static final long cardBackgroundDark = ColorKt.Color(4280032288L);
    public static final long textPrimaryLight = ColorKt.Color(4279505945L);
    public static final long textPrimaryDark = Color.Companion.getWhite_0d7_KjU();
    public static final long textSecondaryLight = ColorKt.Color(4284769390L);
    public static final long textSecondaryDark = ColorKt.Color(4288716970L);
    /**
     * The tertiary text colors use the same two values as secondary text, with light and dark
     * swapped.
     */
    public static final long textTertiaryLight = ColorKt.Color(4288716970L);
    public static final long textTertiaryDark = ColorKt.Color(4284769390L);
    public static final long brandSeparatorLight = ColorKt.Color(4292664545L);
    public static final long brandSeparatorDark = ColorKt.Color(4281874490L);
    public static final long accentBlue = ColorKt.Color(4278284003L);
    public static final long accentGreen = ColorKt.Color(4281257073L);
    public static final long accentCyan = ColorKt.Color(4278238420L);
    public static final long accentOrange = ColorKt.Color(4294939904L);

    static {
        // These colors are built but not kept, so nothing can refer to them.
        ColorKt.Color(4294927199L);
        ColorKt.Color(4280468830L);
        ColorKt.Color(4287532691L);
        ColorKt.Color(4285160141L);
        ColorKt.Color(4286277870L);
        ColorKt.Color(4280163875L);
        Color.Companion.getWhite_0d7_KjU();
        ColorKt.Color(4283259238L);
    }

    /**
     * Each getter picks the dark or light variant from the system theme at composition time.
     */
    public static long appBackground(Composer composer) {
        // The group key must stay unique and match its end call; each getter uses its own key.
        composer.startReplaceGroup(2005351647);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only when enabled; start and end calls must stay paired.
            ComposerKt.traceEventStart(2005351647, 6, -1, "com.calvatix.app.ui.theme.AppColors.appBackground (AppColors.kt:74)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? appBackgroundDark : appBackgroundLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must run on every path to balance the start of the replace group.
        composer.endReplaceGroup();
        return color;
    }

    public static long brandSeparator(Composer composer) {
        composer.startReplaceGroup(1874687220);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1874687220, 6, -1, "com.calvatix.app.ui.theme.AppColors.brandSeparator (AppColors.kt:92)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? brandSeparatorDark : brandSeparatorLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

    public static long cardBackground(Composer composer) {
        composer.startReplaceGroup(-198777932);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-198777932, 6, -1, "com.calvatix.app.ui.theme.AppColors.cardBackground (AppColors.kt:77)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? cardBackgroundDark : cardBackgroundLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

    public static long textPrimary(Composer composer) {
        composer.startReplaceGroup(-1329124807);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1329124807, 6, -1, "com.calvatix.app.ui.theme.AppColors.textPrimary (AppColors.kt:80)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? textPrimaryDark : textPrimaryLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

    public static long textSecondary(Composer composer) {
        composer.startReplaceGroup(-514915513);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-514915513, 6, -1, "com.calvatix.app.ui.theme.AppColors.textSecondary (AppColors.kt:83)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? textSecondaryDark : textSecondaryLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

    public static long textTertiary(Composer composer) {
        composer.startReplaceGroup(2125190291);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2125190291, 6, -1, "com.calvatix.app.ui.theme.AppColors.textTertiary (AppColors.kt:86)");
        }
        long color = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? textTertiaryDark : textTertiaryLight;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

}
