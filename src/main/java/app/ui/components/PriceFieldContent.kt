/*
 * Draws the decoration around a price text field: a rounded, tinted row holding a yen sign, the
 * field with its placeholder, and a clear button. It is an invokable class whose invoke takes the
 * inner text field slot, which matches the shape of a BasicTextField decoration box. Whether text
 * is empty decides the look: when empty, the sign dims, the placeholder shows and the clear button
 * is hidden.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/**
 * The text value only drives the empty or non-empty styling here, because the typed value itself
 * is rendered by innerTextField.
 */
private class PriceFieldContent(
    private val text: String,
    private val backgroundColor: androidx.compose.ui.graphics.Color,
    private val onClear: (String) -> Unit,
    private val placeholder: String
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(backgroundColor)
                .padding(horizontal = 10.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency sign uses the dimmed placeholder tint while the field is empty and the
            // full text color once something is typed.
            Text(
                "¥",
                color = if (text.isEmpty())
                    AppColors.textSecondary().copy(0.4f)
                else
                    AppColors.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.defaultFontFamily
            )

            // Weight 1 gives the field all space between the sign and the clear button, and the
            // box stacks placeholder and field at the top start.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                if (text.isEmpty()) {
                    Text(
                        placeholder,
                        color = AppColors.textSecondary().copy(0.4f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.defaultFontFamily
                    )
                }
                // The field is drawn after the placeholder, so it sits on top of it inside the
                // same box.
                innerTextField()
            }

            if (text.isNotEmpty()) {
                // This is remembered only while the button is shown, so a new source is made each
                // time text goes from empty to non-empty.
                val iconSource = remember { MutableInteractionSource() }
                // A click passes an empty string to onClear, and the null indication means no
                // ripple is drawn.
                Box(
                    modifier = Modifier.size(16.dp).clip(CircleShape)
                        .background(AppColors.textSecondary().copy(0.3f))
                        .clickable(interactionSource = iconSource, indication = null, onClick = { onClear("") }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Close, contentDescription = "Очистить",
                        modifier = Modifier.size(10.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
