/*
 * A reusable no-argument callback that either moves keyboard focus down to the next field or
 * clears focus, as chosen once at construction.
 */
package app.ui.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class FocusAction(
    private val focusManager: FocusManager,
    private val moveToNextField: Boolean
) : () -> Unit {
    override fun invoke() {
        if (moveToNextField) {
            focusManager.moveFocus(FocusDirection.Down)
        } else {
            focusManager.clearFocus()
        }
    }
}
