/*
 * Draws what shows behind an item while it is swiped in a SwipeToDismissBox: a rounded box with a
 * delete icon pinned to the end edge. Both the fill color and the icon scale follow
 * dismissState.targetValue. The fill appears, and the icon grows from 0.75 to full size, only
 * while the swipe is headed for EndToStart.
 */
package app.ui.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.StringResources

class SwipeDismissBackgroundContent(val dismissState: SwipeToDismissBoxState) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        // targetValue is where the swipe would settle if released now. Only EndToStart gets the
        // opaque fill; any other value animates to transparent.
        val backgroundColorState = animateColorAsState(
            if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart)
                Color(0xFFFF3B30) else Color.Transparent
        )
        val iconScaleState = animateFloatAsState(
            if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) 1.0f else 0.75f
        )
        // Reading the animated values here makes this composable recompose on each frame of both
        // transitions.
        val backgroundColor = backgroundColorState.value
        val iconScale = iconScaleState.value
        Box(
            Modifier.fillMaxSize().clip(RoundedCornerShape(14.dp))
                .background(backgroundColor)
                .padding(horizontal = 20.dp),
            Alignment.CenterEnd
        ) {
            // The content description falls back to the key string when the translation table
            // lacks it.
            Icon(
                Icons.Default.Delete,
                StringResources.translations[
                    "common.delete"
                ] ?: "common.delete",
                Modifier.scale(iconScale),
                Color.White
            )
        }
    }

}
