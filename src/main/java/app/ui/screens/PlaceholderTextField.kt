/*
 * Decorates a text field: it shows labelText in the tertiary colour while placeholderText is
 * empty, then always draws the supplied inner field after it.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class PlaceholderTextField(val placeholderText: String, val labelText: String) :
    @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Any non-empty placeholderText, even a single space, hides the label.
        if (placeholderText.length == 0) {
            Text(
                text = labelText,
                color = AppColors.textTertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
        innerTextField()
        return Unit
    }
}
