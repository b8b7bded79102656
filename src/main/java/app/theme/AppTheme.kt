/*
 * Maps AppColors onto a Material color scheme and layers the app's default text style over
 * MaterialTheme's own.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles; every Text below the theme uses the default one.
 */
object AppTypography {
    /**
     * Only the font family is set; every other text attribute is left unspecified.
     */
    val defaultTextStyle = TextStyle(fontFamily = AppFonts.defaultFontFamily)
}

/**
 * Material theme in the app's colors. Inside it, the default text style is provided to every
 * Text, and then the content is drawn.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The scheme follows the darkTheme argument, while the composable getters in AppColors always
    // follow the system setting.
    val colorScheme = if (darkTheme) {
        // Color roles not listed here keep the values of Material's default dark or light scheme.
        darkColorScheme(
            primary = AppColors.brandPrimary,
            secondary = AppColors.brandSecondary,
            background = AppColors.appBackgroundDark,
            surface = AppColors.cardBackgroundDark,
            onBackground = AppColors.textPrimaryDark,
            onSurface = AppColors.textPrimaryDark
        )
    } else {
        lightColorScheme(
            primary = AppColors.brandPrimary,
            secondary = AppColors.brandSecondary,
            background = AppColors.appBackgroundLight,
            surface = AppColors.cardBackgroundLight,
            onBackground = AppColors.textPrimaryLight,
            onSurface = AppColors.textPrimaryLight
        )
    }
    // MaterialTheme provides its own LocalTextStyle, so the app style must be provided inside it
    // to take effect.
    MaterialTheme(colorScheme = colorScheme) {
        // Provides the default text style to every Text below this point.
        CompositionLocalProvider(LocalTextStyle provides AppTypography.defaultTextStyle) {
            content()
        }
    }
}
