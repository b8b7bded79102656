/*
 * Keeps a shared boolean true for the span of one press, from the moment of press until release or
 * cancel.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

class PressIndicatorAction(
    private val pressedState: MutableState<Boolean>
) : suspend (androidx.compose.foundation.gestures.PressGestureScope,
        androidx.compose.ui.geometry.Offset) -> Unit {
    override suspend fun invoke(
        scope: androidx.compose.foundation.gestures.PressGestureScope,
        offset: androidx.compose.ui.geometry.Offset
    ) {
        pressedState.value = true
        // This returns on release and on a cancelled press, so the flag is cleared in both cases.
        scope.tryAwaitRelease()
        pressedState.value = false
    }
}
