/*
 * Pointer input handler whose mode chooses the gesture. Modes 0 and 1 clear focus on a tap,
 * treating target as a FocusManager. Any other mode listens for long presses and hands target, as
 * a MutableState, to ReportSheetStateSetter.
 */
package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.components.ReportSheetStateSetter

internal class TapGestureHandler(
    private val target: Any,
    private val mode: Int,
): androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        // Target is cast according to mode, so it must be a FocusManager for 0 or 1 and a
        // MutableState otherwise, or the cast fails.
        when (mode) {
            0 -> detectTapGestures(onTap = ClearFocusAction(target as FocusManager, 0))
            1 -> detectTapGestures(onTap = ClearFocusAction(target as FocusManager, 1))
            else -> detectTapGestures(onLongPress = ReportSheetStateSetter(target as MutableState<Any?>, 16))
        }
    }
}
