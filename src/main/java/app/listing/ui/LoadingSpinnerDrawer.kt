/*
 * Draws one frame of an animated check mark. The frame is a faint full circle with a two-stroke
 * tick, sized from the draw area. The animation value is read on each call, so redrawing as it
 * moves from 0 to 1 grows the tick.
 */
package app.listing.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class LoadingSpinnerDrawer internal constructor(
    private val animation: Animatable<Float, *>,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The stroke is 6 dp converted to pixels for the current density, so its width stays the
        // same across screens.
        val strokePx = with(scope) { 6.dp.toPx() }
        val animValue = animation.value
        val arcColor = color.copy(alpha = 0.15f)
        // The backing circle uses the same color at 15 percent alpha, with a radius of half the
        // smaller side, so it fits a non-square area.
        scope.drawCircle(arcColor, scope.size.minDimension / 2)
        val centerX = scope.size.width / 2
        val centerY = scope.size.height / 2
        // The three tick points are fractions of width and height from the center: start left and
        // slightly down, the joint lower, the end up and to the right.
        val chevronStart = Offset(centerX - scope.size.width * 0.22f, centerY + scope.size.height * 0.02f)
        val chevronMid = Offset(centerX - scope.size.width * 0.05f, centerY + scope.size.height * 0.2f)
        val chevronEnd = Offset(centerX + scope.size.width * 0.28f, centerY - scope.size.height * 0.15f)
        // The check mark is drawn in two strokes: the first half of the animation draws the short one
        val firstProgress = (animValue * 2).coerceAtMost(1f)
        if (firstProgress > 0f) {
            scope.drawLine(
                color,
                chevronStart,
                Offset(
                    (chevronMid.x - chevronStart.x) * firstProgress + chevronStart.x,
                    (chevronMid.y - chevronStart.y) * firstProgress + chevronStart.y
                ),
                strokePx,
                StrokeCap.Round
            )
        }
        // This stroke starts at the joint and grows only after the halfway point. A value of 0.75
        // gives 0.5 here, and 0.4 gives -0.2, which is clamped to 0 and skipped.
        val secondProgress = ((animValue - 0.5f) * 2).coerceIn(0f, 1f)
        if (secondProgress > 0f) {
            scope.drawLine(
                color,
                chevronMid,
                Offset(
                    (chevronEnd.x - chevronMid.x) * secondProgress + chevronMid.x,
                    (chevronEnd.y - chevronMid.y) * secondProgress + chevronMid.y
                ),
                strokePx,
                StrokeCap.Round
            )
        }
    }
}
