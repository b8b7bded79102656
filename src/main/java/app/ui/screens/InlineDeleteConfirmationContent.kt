/*
 * Shows a delete prompt: a question centered in whatever height is left, a thin divider, then a
 * 44dp row with two equal tap targets split by a 0.5dp line. The left target calls onDismiss and
 * the right one calls onConfirm. It holds no state and leaves closing or deleting to the caller's
 * lambdas. Because the Column fills its parent, the caller's container sets the prompt's size.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
private fun InlineDeleteConfirmationContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "Удалить?",
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.textPrimary
            )
        }
        // Same color as the 0.5dp vertical line below, so both separators match.
        HorizontalDivider(color = AppColors.brandSeparator, thickness = 0.5.dp)
        // Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons use weight(1f) and the separator has a fixed width, so each gets half
            // of the leftover width: in a 270dp row, each is (270 − 0.5) / 2 = 134.75dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Нет",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    color = AppColors.textSecondary
                )
            }
            // Vertical separator with no click handler, so taps on it trigger neither callback.
            Box(
                modifier = Modifier
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(AppColors.brandSeparator)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onConfirm() },
                contentAlignment = Alignment.Center
            ) {
                // The confirm label uses a fixed color literal, not an AppColors entry, and a
                // heavier weight than "Нет", so it stands out from the dismiss choice.
                Text(
                    "Да",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFFFF3B30)
                )
            }
        }
    }
}
