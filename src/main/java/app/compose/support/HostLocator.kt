/*
 * Finds the BackDispatcherOwner for the current composition by trying three places in turn and
 * returning the first one found. It checks the value provided through hostLocal, then the nearest
 * owner found by walking up from the current view with BackOwnerLookup, then the context chain,
 * unwrapped one ContextWrapper at a time. hostLocal defaults to null, so without a provider the
 * lookup falls through to the view and the context, and it returns null when none of them gives an
 * owner.
 */
package app.compose.support

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.back.BackDispatcherOwner
import app.back.BackOwnerLookup

object HostLocator {
    val hostLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf(
        defaultFactory = UuidSupplier.Companion.nullSecond
    )

    @Composable
    fun findHost(): BackDispatcherOwner? {
        (hostLocal.current as BackDispatcherOwner?)?.let { return it }

        val view = LocalView.current
        val fromView = generateSequence(view, BackOwnerLookup.parentOf)
            .mapNotNull(BackOwnerLookup.ownerOf)
            .firstOrNull() as BackDispatcherOwner?
        if (fromView != null) return fromView

        var context: Context? = LocalContext.current
        while (context is ContextWrapper) {
            if (context is BackDispatcherOwner) return context
            context = context.baseContext
        }
        return null
    }
}
