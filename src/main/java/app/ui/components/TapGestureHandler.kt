/*
 * Detects taps, holding the shared pressed state true while a pointer is down and calling onTap
 * once a tap completes.
 */
package app.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureHandler(
    private val pressedState: MutableState<Boolean>,
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // One action is built per handler run and is reused for every press in that detection
        // loop.
        val pressAction = PressIndicatorAction(pressedState)
        detectTapGestures(
            onPress = { off -> pressAction(this, off) },
            onTap = { onTap() }
        )
    }
}
