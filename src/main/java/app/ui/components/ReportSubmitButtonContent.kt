/*
 * Draws the report submit button's label as centred SemiBold text inside a full-width box padded
 * 16 dp vertically. The text comes from the StringResources.translations lookup. Only its colour
 * depends on canSubmit: white when submission is allowed, the tertiary text colour otherwise.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Label of the report submit button; the translation key is shown when no translation exists.
 */
class ReportSubmitButtonContent(
    val canSubmit: Boolean,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A missing key makes the lookup return null, and the elvis operator then falls back
            // to the key string itself, so a missing translation shows the raw key rather than
            // nothing.
            Text(
                text = StringResources.translations["listing.report.submit"] ?: "listing.report.submit",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (canSubmit) Color.White else AppColors.textTertiary(),
            )
        }
    }
}
