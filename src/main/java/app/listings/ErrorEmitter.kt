/*
 * Emits an empty list in place of the error, which it otherwise ignores.
 */
package app.listings

import kotlinx.coroutines.flow.FlowCollector

suspend fun ErrorEmitter(collector: FlowCollector<Any?>, e: Throwable): Unit {
  collector.emit(emptyList<Any?>())
}
