package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/**
 * Decoration box for a text field: shows a hint while [placeholder] is empty, then the field itself.
 * [kind] 0 is the report comment field, any other value the search bar.
 */
class TextFieldLabelContent(
    val placeholder: String,
    val kind: Int,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            Modifier,
            Alignment.TopStart,
        ) {
            // The hint shows only while placeholder is empty, so placeholder carries the field's
            // current text rather than the hint; the hint strings themselves are fixed per kind.
            if (placeholder.length == 0) {
                when (kind) {
                    0 -> Text(
                        "Опишите проблему подробнее...",
                        color = AppColors.textTertiary(),
                        fontSize = 15.sp,
                    )
                    else -> Text(
                        "Поиск",
                        color = AppColors.textTertiary(),
                        fontSize = 16.sp,
                        fontFamily = AppFonts.defaultFontFamily,
                    )
                }
            }
            // The field is drawn after the hint in the same TopStart box, so typed text and the
            // caret sit over the hint's top-left corner.
            innerTextField()
        }
    }
}
