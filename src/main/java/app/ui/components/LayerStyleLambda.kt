/*
 * Writes one float state into a graphics layer scope, either as uniform scale or as alpha,
 * depending on mode.
 */
package app.ui.components

import androidx.compose.runtime.State

internal class LayerStyleLambda(
    private val mode: Int,
    private val source: State<Float>
) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        // Mode 0 scales both axes equally, and any other mode sets alpha.
        when (mode) {
            0 -> { scope.scaleX = source.value; scope.scaleY = source.value }
            else -> { scope.alpha = source.value }
        }
    }
}
