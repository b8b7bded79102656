/*
 * Acts as a no-argument callback that either moves focus down or clears focus.
 */
package app.ui.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusMoveAction(
    private val moveDown: Boolean,
    private val focusManager: FocusManager,
    private val notifyOnClear: Boolean,
    private val onCleared: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (moveDown) {
            focusManager.moveFocus(FocusDirection.Down)
        } else {
            focusManager.clearFocus()
            // onCleared runs only after focus is cleared, and never on the move-down path.
            if (notifyOnClear) onCleared()
        }
    }
}
