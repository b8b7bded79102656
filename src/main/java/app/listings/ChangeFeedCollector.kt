/*
 * Routes a realtime change flow to one of two collectors and suspends until the flow ends. Kind 0
 * uses ConversationRealtimeCollector, and any other kind uses MessageChangeHandler.
 */
package app.listings

import com.calvatix.shared.models.Conversation
import io.github.jan.supabase.realtime.PostgresAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

suspend fun ChangeFeedCollector(
  kind: Int,
  flow: Flow<PostgresAction>,
  conversationId: String,
  listRef: Ref.ObjectRef<MutableList<Any?>>,
  scope: ProducerScope<List<Any?>>,
  repository: MessagingRepository
): Unit {
  if (kind == 0) {
    // These casts are unchecked, and nothing here checks the element types of the shared list.
    @Suppress("UNCHECKED_CAST")
    flow.collect(ConversationRealtimeCollector(conversationId, listRef as Ref.ObjectRef<MutableList<Conversation>>,
        scope as ProducerScope<List<Conversation>>, repository))
  } else {
    flow.collect(MessageChangeHandler(conversationId, listRef, scope, repository))
  }
}
