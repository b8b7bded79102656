/*
 * Turns four kinds of source into one Flow of Any?: a state flow mapped to an unread total, an
 * iterable emitted element by element, a shared flow passed straight through, or a suspend block.
 * The kind stored at construction picks the branch when the flow is collected. The block
 * constructor always uses kind 3. Any kind other than 0 to 2 treats the source as a block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class WrappedFlow : Flow<Any?> {

    private val source: Any
    private val kind: Int

    constructor(source: Any, kind: Int) {
        this.source = source
        this.kind = kind
    }

    constructor(source: suspend (FlowCollector<Any?>) -> Unit) {
        this.source = source
        this.kind = 3
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Unread count of a conversation list state
            0 -> (source as MutableStateFlow<*>).collect(UnreadCountCollector(collector, 0))
            // Emits each element of an iterable
            1 -> (source as Iterable<Any?>).forEach { collector.emit(it) }
            // Collecting a SharedFlow never completes normally, so this lasts until the
            // collector's coroutine is cancelled.
            2 -> (source as SharedFlow<*>).collect(collector)
            // Runs the block against a context-checking collector
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = source as suspend (FlowCollector<Any?>) -> Unit
                // The block's emits go through a collector bound to this coroutine's context, and
                // the finally releases it even when the block throws.
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    block(safe)
                } finally {
                    safe.releaseIntercepted()
                }
            }
        }
    }
}
