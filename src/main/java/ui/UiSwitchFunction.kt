/*
 * Packs many single-argument lambdas into one class: index picks which one runs, from an XML
 * element filter, image loader factory, navigation transitions and options, and list keys to
 * lazy-list content and canvas drawing. Each branch casts the argument without a type check, so
 * pairing an index with the wrong argument type throws ClassCastException. Branches that only draw
 * or mutate return Unit.
 */
package ui

import android.content.Context

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.crossfade

import com.calvatix.app.navigation.HomeRoute
import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import com.calvatix.shared.models.PendingListing

import org.w3c.dom.Node

import s9.ElementWrapper

import u1.NavigateOptions

import app.ui.screens.ComposableLambdaHolder
import app.ui.screens.MiscComposableLambdas
import app.ui.screens.accentColor

// 作用：定义一个UI函数 UiSwitchFunction，用于在不同条件下执行不同的UI逻辑。
class UiSwitchFunction(val index: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (index) {
            // The name match is exact and case-sensitive, so only nodes named "item" pass the
            // filter.
            0 -> {
                it as ElementWrapper
                (it.node as Node).nodeName == "item"
            }
            // A new loader is built on every call, with crossfade and both memory and disk caching
            // on.
            1 -> ImageLoader.Builder(it as Context)
                    .crossfade(true)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
            // Indices 2 to 5 ignore the argument and turn off enter and exit animations.
            2 -> EnterTransition.None
            3 -> ExitTransition.None
            4 -> EnterTransition.None
            5 -> ExitTransition.None
            6 -> Unit
            // Mutates the caller's options in place rather than returning new ones.
            7 -> {
                val opt = it as NavigateOptions
                opt.route = HomeRoute; opt.popUpToId = -1; opt.popUpToInclusive = false
                Unit
            }
            // Incoming content fades in and grows from 95% over 200 ms, while outgoing content
            // fades out and shrinks to 95% over 150 ms, so the exit ends 50 ms before the entry.
            8 -> (fadeIn(animationSpec = tween(200)) + scaleIn(animationSpec = tween(200), initialScale = 0.95f)) togetherWith (fadeOut(animationSpec = tween(150)) + scaleOut(animationSpec = tween(150), targetScale = 0.95f))
            // Indices 9, 10, 18 and 22 return the item's id as its list key.
            9 -> (it as AdminUser).id
            10 -> (it as ListingReport).id
            11 -> {
                it as DrawScope
                // minDimension sets only the stroke width and the bar's start point, because the
                // arcs keep the full canvas as their bounds. For a 40x30 canvas this gives half 15
                // and lineWidth 3.3, so the bar runs from (15,15) to (38.35,15).
                val size = it.size.minDimension
                val half = size / 2f
                val lineWidth = half * 0.22f
                // The four arcs start at -45, 45, 135 and 225 degrees, measured clockwise from
                // three o'clock, and each sweeps 90, so together they cover the full circle
                // without overlap.
                val style = Stroke(width = lineWidth)

                // Right segment — blue
                it.drawArc(
                    color = Color(0xFF4285F4),
                    startAngle = -45f,
                    sweepAngle = 90f,
                    useCenter = false,
                    style = style,
                )
                // Bottom segment — green
                it.drawArc(
                    color = Color(0xFF34A853),
                    startAngle = 45f,
                    sweepAngle = 90f,
                    useCenter = false,
                    style = style,
                )
                // Left segment — yellow
                it.drawArc(
                    color = Color(0xFFFBBC05),
                    startAngle = 135f,
                    sweepAngle = 90f,
                    useCenter = false,
                    style = style,
                )
                // Top segment — red
                it.drawArc(
                    color = Color(0xFFEA4335),
                    startAngle = 225f,
                    sweepAngle = 90f,
                    useCenter = false,
                    style = style,
                )
                // Horizontal bar from the center towards the right edge
                it.drawLine(
                    color = Color(0xFF4285F4),
                    start = Offset(half, half),
                    end = Offset(it.size.width - lineWidth / 2f, half),
                    strokeWidth = lineWidth,
                )
            }
            // The item lambda runs for indices 0 to 5.
            12 -> (it as LazyListScope).items(6, itemContent = ComposableLambdaHolder.lazyItemContent)
            // Uses the id when it is present and the object's hashCode otherwise; indices 15, 16,
            // 17 and 21 do the same.
            13 -> (it as Listing).id ?: it.hashCode()
            14 -> it as Int
            15 -> (it as Listing).id ?: it.hashCode()
            16 -> (it as Listing).id ?: it.hashCode()
            17 -> (it as Listing).id ?: it.hashCode()
            18 -> (it as Conversation).id
            19 -> (it as LazyListScope).items(5, itemContent = MiscComposableLambdas.subcategoryLambda)
            // A localId of 7 yields the key "pending_7".
            20 -> "pending_${(it as PendingListing).localId}"
            21 -> (it as Listing).id ?: it.hashCode()
            22 -> (it as ListingReport).id
            else -> (it as DrawScope).let { drawScope ->
                val strokeWidth = drawScope.run { 2.dp.toPx() }
                // Any index not matched above, negatives included, ends up here. The 2 dp stroke
                // becomes 5.25 px at a density of 2.625.
                val color = accentColor.copy(alpha = 0.1f)
                // Spans the full width along the bottom edge, so with height 100 and a 5.25 px
                // stroke the top sits at 94.75.
                drawScope.drawRect(
                    color = color,
                    topLeft = Offset(0f, drawScope.size.height - strokeWidth),
                    size = Size(drawScope.size.width, strokeWidth)
                )
            }
        }
}
