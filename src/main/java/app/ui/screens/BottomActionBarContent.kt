/*
 * Draws a bottom bar with a wide primary button next to a favorite toggle, and pads it below by
 * the bottom safe-drawing inset. The constructor fixes the two callbacks and the favorite flag,
 * and invoke() renders them. The bar keeps no state of its own, so the heart changes only when the
 * caller recomposes it with a new favorite value after favoriteAction runs.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.StringResources as T

internal class BottomActionBarContent(
    val primaryAction: () -> Unit,
    val favoriteAction: () -> Unit,
    val favorite: Boolean
) {
    /**
     * Declared as operator invoke, so a built instance is called like a composable, for example
     * BottomActionBarContent(a, b, true)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.appBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the button all the width left in the row. On a 360dp-wide
                // screen that is 360 minus 32 of padding, 12 of spacing and 56 for the favorite
                // column, which leaves 260dp.
                Button(
                    onClick = primaryAction,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary),
                    content = { ContactSellerButtonContent() }
                )

                // Remembered so the same interaction source survives recomposition; with
                // indication = null, taps on the favorite column show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Column(
                    modifier = Modifier.width(56.dp).clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { favoriteAction() }
                    ),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both the icon shape and its tint follow favorite: filled in brandPrimary
                    // when true, outlined in textSecondary when false. The localized label doubles
                    // as the content description.
                    Icon(
                        imageVector = if (favorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = T.t("tab.favorites"),
                        tint = if (favorite) AppColors.brandPrimary else AppColors.textSecondary,
                        modifier = Modifier.size(24.dp)
                    )
                    // The label stays textSecondary in either state, and maxLines = 1 keeps long
                    // translations from wrapping inside the 56dp column.
                    Text(
                        text = T.t("tab.favorites"),
                        color = AppColors.textSecondary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.defaultFontFamily,
                        maxLines = 1
                    )
                }
            }

            // Sits inside the backgrounded Column, so the bar color reaches behind the system
            // navigation area while the buttons stay above it. Its height is zero when there is no
            // bottom inset.
            Spacer(Modifier.fillMaxWidth().windowInsetsBottomHeight(WindowInsets.safeDrawing))
        }
    }
}
