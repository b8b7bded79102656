/*
 * Applies realtime message changes for one conversation to a shared mutable list. After each
 * change that alters the list, it pushes a fresh copy to the producer. Inserts add parsed messages
 * in timestamp order, updates replace a message by id, and deletes remove messages by id.
 */
package app.listings

import com.calvatix.shared.models.Message
import io.github.jan.supabase.realtime.PostgresAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** A subscriber for messages. */
class MessageChangeHandler(
  private val conversationId: String,
  private val messagesRef: Ref.ObjectRef<MutableList<Any?>>,
  private val scope: ProducerScope<List<Any?>>,
  private val repository: MessagingRepository
) : FlowCollector<PostgresAction> {

  /** Receives updates for [conversationId] and applies them to [messagesRef]. */
  override suspend fun emit(value: PostgresAction) {
    val action = value
    var jsonObject: JsonObject? = null
    // Inserts and updates are filtered on their new record and deletes on their old record. Any
    // other action leaves the object null, so the conversation check below drops it.
    if (action !is PostgresAction.Insert) {
      if (action !is PostgresAction.Update) {
        if (action is PostgresAction.Delete) {
          jsonObject = action.oldRecord
        }
      } else {
        jsonObject = action.record
      }
    } else {
      jsonObject = action.record
    }
    val s = jsonObject?.get("conversation_id")?.jsonPrimitive?.contentOrNull
    
    if (s != conversationId) return

    if (action is PostgresAction.Insert) {
      val record = action.record
      val supabaseMessage = repository.parseMessage(record)
      val message = supabaseMessage?.toMessage()
      if (message == null)
        return
      val messages1 = messagesRef.element
      
      // A repeated insert for an id already present adds nothing and sends nothing.
      if (messages1.any { (it as Message).id == message.id }) {
        return
      }
      
      messagesRef.element.add(message)
      // The whole list is re-sorted after each append, which keeps it ordered by ascending
      // timestamp.
      messagesRef.element.sortWith(compareBy { (it as Message).timestamp })
    } else if (action is PostgresAction.Update) {
      val record = action.record
      val supabaseMessage = repository.parseMessage(record)
      val message = supabaseMessage?.toMessage()
      if (message == null)
        return
      val messages1 = messagesRef.element
      val index = messages1.indexOfFirst { (it as Message).id == message.id }
      // An update for a message not yet in the list is ignored rather than added.
      if (index < 0) {
        return
      }
      messagesRef.element[index] = message
    } else if (action is PostgresAction.Delete) {
      val jsonObject1 = action.oldRecord
      if (jsonObject1 != null) {
        val oldId = jsonObject1["id"]?.jsonPrimitive?.contentOrNull
        
        if (oldId == null)
          return
        // No message is sent when no element had the deleted id.
        if (!messagesRef.element.removeAll { (it as Message).id == oldId })
          return
      } else {
        return
      }
    } else {
      return
    }
    // Sends a snapshot copy rather than the live list that later events keep mutating.
    scope.trySend(messagesRef.element.toList())
  }
}
