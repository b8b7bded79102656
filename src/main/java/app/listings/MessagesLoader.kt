/*
 * Feeds a producer with a conversation's messages. It first tries to connect realtime, ignoring
 * any failure, then fetches and sends the messages. Next it launches ChangeFeedCollector kind 1 on
 * a shared list reference and subscribes the channel named after the conversation. It then
 * suspends until the producer closes, when ChannelCleanup runs.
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
 * Sends the messages of [conversationId], then keeps them updated from realtime changes.
 */
suspend fun ProducerScope<List<Any?>>.MessagesLoader(repository: MessagingRepository, conversationId: String): Unit {
  try {
    repository.supabase.realtime.connect()
  } catch (e: Exception) {
  }
  val listRef = Ref.ObjectRef<MutableList<Any?>>()
  val messages = repository.getMessages(conversationId)
  // The list is held in a Ref so the launched collector and this function share the same mutable
  // list.
  listRef.element = messages.toMutableList<Any?>()
  val list = listRef.element.toList()
  trySend(list)
  val realtime = repository.supabase.realtime
  val channel = realtime.channel("messages:$conversationId")
  val flow = channel.postgresChangeFlow<PostgresAction>("public") { ConfigBlock(2).invoke(this) }
  val job = launch {
    ChangeFeedCollector(1, flow, conversationId, listRef, this@MessagesLoader, repository)
  }
  try {
    channel.subscribe(false)
  } catch (e: Exception) {
  }
  awaitClose(ChannelCleanup(job, channel, 1))
}
