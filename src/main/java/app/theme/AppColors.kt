/*
 * Central color table with fixed light and dark values, aliases that screens use under other
 * names, and composable getters that pick the light or dark value from the system theme. Each
 * alias takes its source's value when the object initialises, so editing a source literal changes
 * every name that points to it.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Default index for callers; not used within this class.
     */
    const val DEFAULT_INDEX = 0
    /**
     * Colors are packed ARGB values held as Compose colors.
     */
    val brandPrimary = Color(4293208871L)
    val brandSecondary = Color(4289994267L)
    /**
     * Each Dark value pairs with the Light value of the same name for the getters below.
     */
    val appBackgroundLight = Color(4294440954L)
    val appBackgroundDark = Color(4279374356L)
    /**
     * Light cards use plain white.
     */
    val cardBackgroundLight = Color.White
    val cardBackgroundDark = Color(4280032288L)
    val textPrimaryLight = Color(4279505945L)
    val textPrimaryDark = Color.White
    val textSecondaryLight = Color(4284769390L)
    val textSecondaryDark = Color(4288716970L)
    /**
     * The tertiary text colors use the same two values as secondary text, with light and dark
     * swapped.
     */
    val textTertiaryLight = Color(4288716970L)
    val textTertiaryDark = Color(4284769390L)
    val brandSeparatorLight = Color(4292664545L)
    val brandSeparatorDark = Color(4281874490L)
    val accentBlue = Color(4278284003L)
    val accentGreen = Color(4281257073L)
    val accentCyan = Color(4278238420L)
    val accentOrange = Color(4294939904L)

    // These colors were built but not kept in the compiled class (also 0xFF8E8E93, 0xFF6A5ACD,
    // 0xFF7B68EE, 0xFF1E1E23, White and 0xFF4D5966); the names below are the ones the screens ask for.
    val brandPrimaryLight = Color(4294927199L)
    val successGreen = Color(4280468830L)
    /**
     * errorRed, error and foodColor all share brandPrimaryLight's value.
     */
    val errorRed = brandPrimaryLight
    /**
     * warningAmber, and through it housingColor, share accentOrange.
     */
    val warningAmber = accentOrange
    /**
     * infoBlue and listingsColor share accentBlue; success and workColor share successGreen.
     */
    val infoBlue = accentBlue
    val success = successGreen
    val error = errorRed

    // Built-in category colors, the same pairs as the category fallback colors.
    val workColor = successGreen
    val housingColor = warningAmber
    val listingsColor = infoBlue
    val foodColor = errorRed

    // Other names the screens use for the brand color.
    val Accent = brandPrimary
    val primary = brandPrimary

    /**
     * Each getter picks the dark or light variant from the system theme at composition time.
     */
    val appBackground: Color
        /**
         * isSystemInDarkTheme is composable, so these getters can only be read during composition.
         * They follow the system setting even when AppTheme is given a different darkTheme.
         */
        @Composable get() = if (isSystemInDarkTheme()) appBackgroundDark else appBackgroundLight

    val brandSeparator: Color
        @Composable get() = if (isSystemInDarkTheme()) brandSeparatorDark else brandSeparatorLight

    val cardBackground: Color
        @Composable get() = if (isSystemInDarkTheme()) cardBackgroundDark else cardBackgroundLight

    val textPrimary: Color
        @Composable get() = if (isSystemInDarkTheme()) textPrimaryDark else textPrimaryLight

    val textSecondary: Color
        @Composable get() = if (isSystemInDarkTheme()) textSecondaryDark else textSecondaryLight

    val textTertiary: Color
        @Composable get() = if (isSystemInDarkTheme()) textTertiaryDark else textTertiaryLight

    val divider: Color
        /**
         * divider has no colors of its own; it is brandSeparator under another name.
         */
        @Composable get() = brandSeparator

    // On the JVM these two getters would clash with the lower-case ones, so they get own names.
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary: Color
        /**
         * TextPrimary and TextTertiary return exactly the values of the lower-case getters.
         */
        @Composable get() = textPrimary

    @get:JvmName("getTextTertiaryUpper")
    val TextTertiary: Color
        @Composable get() = textTertiary

    // The same getters in call form.
    @Composable fun appBackground(): Color = appBackground
    @Composable fun brandSeparator(): Color = brandSeparator
    @Composable fun cardBackground(): Color = cardBackground
    @Composable fun textPrimary(): Color = textPrimary
    @Composable fun textSecondary(): Color = textSecondary
    @Composable fun textTertiary(): Color = textTertiary

    /**
     * These map screen roles onto the pairs above: background, screen and input areas use the app
     * background, and surface uses the card background.
     */
    @Composable fun background(): Color = appBackground
    @Composable fun screenBackground(): Color = appBackground
    @Composable fun inputBackground(): Color = appBackground
    @Composable fun surface(): Color = cardBackground
    @Composable fun divider(): Color = brandSeparator
    /**
     * brandPrimary has no dark variant, so primaryColor and accent return the same color in both
     * themes.
     */
    @Composable fun primaryColor(): Color = brandPrimary
    @Composable fun accent(): Color = brandPrimary

}
