/*
 * Feeds a producer with a user's conversations. It fetches them once and sends a snapshot, then
 * launches a child coroutine that applies realtime changes through ChangeFeedCollector kind 0 to a
 * shared list reference. It then subscribes the channel and suspends until the producer closes,
 * when ChannelCleanup runs.
 */
package app.listings

import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Sends the conversations for [userId], then keeps them updated from realtime changes.
 */
suspend fun ProducerScope<List<Any?>>.ConversationsLoader(repository: MessagingRepository, userId: String): Unit {
  val listRef = Ref.ObjectRef<MutableList<Any?>>()
  val result = repository.getConversationsForUser(userId)
  listRef.element = result.toMutableList<Any?>()
  // Sends a copy, so later in-place edits to the shared list do not alter what was already
  // delivered.
  val list = listRef.element.toList()
  trySend(list)
  val realtime = repository.supabase.realtime
  val channel = realtime.channel("conversations:$userId")
  val flow = channel.postgresChangeFlow<PostgresAction>("public") { ConfigBlock(1).invoke(this) }
  val job = launch {
    ChangeFeedCollector(0, flow, userId, listRef, this@ConversationsLoader, repository)
  }
  try {
    // A subscription failure is caught and ignored, so the function still reaches awaitClose.
    channel.subscribe(false)
  } catch (e: Exception) {
  }
  awaitClose(ChannelCleanup(job, channel, 0))
}
