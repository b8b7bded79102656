/*
 * Shows a confirmation block: a large check icon above a localized title and subtitle, centered in
 * a padded column. It is an object with an operator invoke, so callers render it as
 * SupportSuccessContent(); it takes no input and holds no state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources as T

object SupportSuccessContent {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the icon as decorative, leaving the title text to
            // carry the meaning for accessibility.
            Icon(Icons.Filled.CheckCircle, null,
                tint = Color(0xFF34C759),
                modifier = Modifier.size(64.dp)
            )
            Text(T.t("support.success_title"), color = AppColors.textPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            // TextAlign.Center centers the subtitle's wrapped lines; the Column's horizontal
            // alignment only centers each Text box as a whole.
            Text(T.t("support.success_subtitle"), color = AppColors.textSecondary,
                fontSize = 15.sp, textAlign = TextAlign.Center)
        }
    }
}
