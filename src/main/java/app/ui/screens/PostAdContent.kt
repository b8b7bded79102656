/*
 * Draws a thin divider above a full-width button whose only action is to write false into the
 * caller's showSheet state. The caller owns that state, so any composable reading showSheet sees
 * the change on its next recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Bottom row with a divider and a full-width text button.
 */
@Composable
private fun PostAdContent(showSheet: MutableState<Boolean>) {
    // The divider is 0.5 dp thick at 20% opacity of the dark card colour, and the button has zero
    // corner radius so its pressed highlight spans edge to edge as a flat strip.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Divider
        HorizontalDivider(
            thickness = 0.5.dp,
            color = AppColors.cardBackgroundDark.copy(alpha = 0.2f)
        )

        // Full-width dismiss button
        TextButton(
            onClick = { showSheet.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(0.dp)
        ) {
            // The text colour is fixed white rather than taken from the theme, and the label falls
            // back to its raw key when the strings map lacks it.
            Text(
                text = StringResources.strings["ad_post_screen.post"] ?: "ad_post_screen.post",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
    }
}
