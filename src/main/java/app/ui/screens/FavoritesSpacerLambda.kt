/*
 * Draws a fixed 80 dp vertical gap, called like a function through its composable invoke operator.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FavoritesSpacerLambda {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(80.dp))
    }
}
