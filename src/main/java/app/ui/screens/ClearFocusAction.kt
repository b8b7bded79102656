/*
 * Tap callback that drops keyboard focus and ignores the tapped offset.
 */
package app.ui.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class ClearFocusAction(
    private val focusManager: FocusManager,
    private val mode: Int,
): (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        // Every mode value, 0 or any other, ends in the same clearFocus call.
        when (mode) {
            0 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
