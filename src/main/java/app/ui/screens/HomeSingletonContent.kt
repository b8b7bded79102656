/*
 * Renders one skeleton listing-card placeholder as a lazy-list item, padded 16dp horizontally and
 * 5dp vertically. The index argument is not used, so every placeholder slot looks the same.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SkeletonListingCardContent

internal object HomeSingletonContent {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Box(
            Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            SkeletonListingCardContent()
        }
    }
}
