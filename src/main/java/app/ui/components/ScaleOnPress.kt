package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Shrinks the element a little while it is pressed and calls onClick on a completed tap: the
 * press state comes from TapGestureHandler, the scale from LayerStyleLambda (mode 0).
 */
fun Modifier.scaleOnPress(onClick: () -> Unit): Modifier = composed {
    val pressedState = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(
        targetValue = if (pressedState.value) 0.96f else 1f,
        label = "scaleOnPress"
    )
    graphicsLayer(LayerStyleLambda(0, scale))
        .pointerInput(onClick, TapGestureHandler(pressedState, onClick))
}
