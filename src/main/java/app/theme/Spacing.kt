/*
 * Fixed padding sizes shared by screens, read straight from the Spacing object without
 * composition.
 */
package app.theme

import androidx.compose.ui.unit.dp

object Spacing {
    /**
     * Dp values for shared layout padding.
     */
    val smallSpacing = 12.dp
    val mediumSpacing = 16.dp

    // The compiled class also built 999, 8, 10 and 22 dp without storing them, so nothing refers
    // to them.

}
