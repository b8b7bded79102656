/*
 * Shows an optional error message on a faint red, rounded surface, for use inside an
 * AnimatedVisibility content block.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.EmailErrorBanner(message: String?) {
    // A null message emits nothing at all, not even an empty surface.
    if (message != null) {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = Color.Red.copy(alpha = 0.1f),
        ) {
            WarningTextRow(message)
        }
    }
}
