/*
 * Draws a static loading placeholder shaped like a listing card: an 80 dp rounded square on the
 * left and a column of four rounded bars on the right. Every shape is the tertiary text colour at
 * a low alpha. Nothing depends on data, so the object holds no state and each call draws the same
 * layout.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

/**
 * Loading placeholder of a listing card: an image block and four text lines in a column.
 */
object SkeletonListingCardContent {
    @Composable
    operator fun invoke() {
        // The row uses 12 dp for both its padding and its gap. Alignment.Top lines the first bar
        // up with the top edge of the square instead of centring the column against it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.textTertiary().copy(alpha = 0.15f)),
            )
            // weight(1f) gives the column all the width left after the padding, the 80 dp square
            // and the 12 dp gap. Bars that use fillMaxWidth therefore stretch only across that
            // remainder.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.textTertiary().copy(alpha = 0.15f)),
                )
                // fillMaxWidth(0.6f) takes 60 percent of the column's width. For example, a 200 dp
                // column gives a 120 dp bar.
                Box(
                    Modifier
                        .fillMaxWidth(0.6f)
                        .height(14.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.textTertiary().copy(alpha = 0.12f)),
                )
                // The last two bars have fixed widths of 80 dp and 60 dp, so they stay the same
                // length whatever the column's width. Alpha falls from 0.15 on the first bar to
                // 0.1 here.
                Box(
                    Modifier
                        .width(80.dp)
                        .height(12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.textTertiary().copy(alpha = 0.1f)),
                )
                Box(
                    Modifier
                        .width(60.dp)
                        .height(14.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.textTertiary().copy(alpha = 0.12f)),
                )
            }
        }
    }
}
