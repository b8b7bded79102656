/*
 * Tears down a realtime subscription when its flow closes. invoke returns at once while the
 * unsubscribe runs by itself.
 */
package app.listings

import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The awaitClose block of the conversation and message loaders: stops the collector [job], then
 * unsubscribes from [channel] with [ChannelUnsubscriber]. The unsubscribe runs in a scope of its
 * own because the loader's scope is already closing when this block runs.
 */
internal class ChannelCleanup(
    private val job: Job,
    private val channel: RealtimeChannel,
    private val mode: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        job.cancel(null)
        // The new scope has no parent job, so nothing waits for or cancels the unsubscribe; mode
        // is passed on unchanged.
        CoroutineScope(Dispatchers.Default).launch(
            block = ChannelUnsubscriber(channel, null, mode) as suspend CoroutineScope.() -> Unit
        )
    }
}
