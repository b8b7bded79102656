/*
 * Handles a picker result by starting one image-loading coroutine per picked item in the given
 * scope, then clears the loading flag on the SelectionHolder held in resultRef. Mode 0 treats the
 * result as a list of URIs. Any other mode treats it as one nullable URI.
 */
package app.media

import android.content.Context
import android.net.Uri

import app.compose.support.EffectAction
import app.compose.support.ImageLoadCoroutine

import i8.CoroutineScope
import i8.e0_2
import i8.n0_2

import kotlin.jvm.internal.Ref

import nav.NavControllerSaveFunction

class ImportUrisLambda(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val scope: CoroutineScope,
    appContent: AppContent,
    private val filterOptions: TabItemIconContent,
    private val onResult: (Any?) -> Any?,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(uri: Any?) {
        when (mode) {
            0 -> {
                val uris = uri as List<Uri>

                val results = ArrayList<ByteArray>()
                for (item in uris) {
                    // Each item gets its own EffectAction, but all of them share one results list
                    // and the full URI list.
                    val remaining = EffectAction(results, uris, onResult, 2)
                    e0_2.B(
                        scope,
                        n0_2.a,
                        null,
                        ImageLoadCoroutine(context, item, filterOptions, remaining, null),
                        2
                    )
                }

                // The flag is cleared straight after launching, before any coroutine finishes. An
                // empty list launches nothing but still clears it.
                val selection = resultRef.element as SelectionHolder?
                if (selection != null) selection.loading = false
                return
            }
            else -> {
                val uri = uri as Uri?
                if (uri != null) {
                    val remaining = NavControllerSaveFunction(onResult, 1)
                    e0_2.B(
                        scope,
                        n0_2.a,
                        null,
                        ImageLoadCoroutine(context, uri, filterOptions, remaining, null),
                        2
                    )
                }

                val selection = resultRef.element as SelectionHolder?
                if (selection != null) selection.loading = false
                return
            }
        }
    }
}
