/*
 * One shared font family constant, taken from Compose's default system font family.
 */
package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.SystemFontFamily;

public abstract class AppFonts {
    public static final SystemFontFamily defaultFontFamily = FontFamily.Companion.getDefault();
}
