/*
 * Draws a "0" hint next to a text field's inner field while the field's text is empty.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
internal fun TextFieldPlaceholder(text: String, innerTextField: @Composable () -> Unit) {
    // Only an empty string shows the hint. Any character, even a space, hides it.
    if (text.isEmpty()) {
        Text(
            "0",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = AppColors.textTertiary
        )
    }
    // Called in every case, so the editable field always stays in the layout.
    innerTextField()
}
