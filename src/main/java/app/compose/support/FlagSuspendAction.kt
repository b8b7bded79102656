/*
 * Marks a shared boolean as true when called, ignoring the collector and any throwable it
 * receives.
 */
package app.compose.support

import app.streams.StreamCollector
import kotlin.jvm.internal.Ref

class FlagSuspendAction(
    val invoke: Ref.BooleanRef
) : suspend (StreamCollector, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: StreamCollector, throwable: Throwable?) {
        invoke.element = true
    }
}
