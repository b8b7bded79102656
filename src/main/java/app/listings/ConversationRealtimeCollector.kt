/*
 * Keeps a shared in-memory list of conversations in step with realtime database changes and sends
 * a snapshot of it to a producer after each change. emit takes the row from the action, using the
 * old record for deletes. A delete removes entries by id; any other action first parses the row.
 * An insert or update then applies only when the current user is the buyer or the listing owner.
 * The list sits in a Ref shared with the caller and is changed in place, while each send uses a
 * toList copy so later edits do not reach values already sent.
 */
package app.listings

import com.calvatix.shared.models.Conversation
import com.calvatix.shared.repositories.SupabaseConversation
import io.github.jan.supabase.realtime.PostgresAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal class ConversationRealtimeCollector(
    private val userId: String,
    private val conversationsRef: Ref.ObjectRef<MutableList<Conversation>>,
    private val conversationsFlow: ProducerScope<List<Conversation>>,
    private val mapper: MessagingRepository
) : FlowCollector<PostgresAction> {
    override suspend fun emit(action: PostgresAction) {
        // Any action other than insert, delete or update gives a null record and leaves the list
        // unchanged.
        val record = when (action) {
            is PostgresAction.Insert -> action.record
            is PostgresAction.Delete -> action.oldRecord
            is PostgresAction.Update -> action.record
            else -> null
        }
        // A delete may carry only the primary key, so it is matched by id alone; deletes skip the
        // user check and emit only when something was actually removed.
        if (action is PostgresAction.Delete) {
            // A missing or unreadable id gives null here instead of throwing.
            val deletedId = runCatching { record?.get("id")?.jsonPrimitive?.contentOrNull }.getOrNull()
            // removeAll returns true only when at least one entry matched, so a delete of an
            // unknown id sends nothing.
            if (conversationsRef.element.removeAll { it.id == deletedId }) {
                conversationsFlow.trySend(conversationsRef.element.toList())
            }
            return Unit
        }
        // Rows missing a required id or that cannot be read are skipped
        val conversation = if (record != null) {
            try {
                run {
                    // The id may be null; only listing_id, listing_owner_id and buyer_id make run
                    // return null when absent.
                    val id = record["id"]?.jsonPrimitive?.contentOrNull
                    val listingId = record["listing_id"]?.jsonPrimitive?.contentOrNull ?: return@run null
                    val listingTitle = record["listing_title"]?.jsonPrimitive?.contentOrNull ?: ""
                    val listingOwnerId = record["listing_owner_id"]?.jsonPrimitive?.contentOrNull ?: return@run null
                    val listingOwnerName = record["listing_owner_name"]?.jsonPrimitive?.contentOrNull ?: ""
                    val buyerId = record["buyer_id"]?.jsonPrimitive?.contentOrNull ?: return@run null
                    val buyerName = record["buyer_name"]?.jsonPrimitive?.contentOrNull ?: ""
                    val lastMessage = record["last_message"]?.jsonPrimitive?.contentOrNull
                    val lastMessageTimestamp = record["last_message_timestamp"]?.jsonPrimitive?.contentOrNull ?: ""
                    // Unread counts that are absent or not whole numbers, such as "3.5", become 0.
                    val unreadCount = record["unread_count"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0
                    val unreadCountBuyer = record["unread_count_buyer"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0
                    val unreadCountOwner = record["unread_count_owner"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0
                    val imageUrl = record["image_url"]?.jsonPrimitive?.contentOrNull
                    val listingPrice = record["listing_price"]?.jsonPrimitive?.contentOrNull
                    SupabaseConversation(
                        id, listingId, listingTitle, listingOwnerId, listingOwnerName, buyerId, buyerName,
                        lastMessage, lastMessageTimestamp, unreadCount, unreadCountBuyer, unreadCountOwner,
                        imageUrl, listingPrice
                    )
                }
            } catch (e: Exception) {
                // jsonPrimitive throws when a field holds an object or array, so such a row is
                // dropped like an incomplete one.
                null
            }
        } else null
        if (conversation != null) {
            if (action is PostgresAction.Insert) {
                if (conversation.buyerId == userId || conversation.listingOwnerId == userId) {
                    // An insert whose id is already listed is ignored, so a repeated event cannot
                    // add a duplicate.
                    if (conversationsRef.element.any { it.id == conversation.id }) {
                        return Unit
                    }
                    conversationsRef.element.add(conversation.toConversation(userId))
                    // Sorting runs newest first by last message time after every change, as the first load does.
                    conversationsRef.element.sortByDescending { it.lastMessageTimestamp }
                    // trySend does not suspend; a snapshot the channel cannot accept is dropped,
                    // and the list keeps the change.
                    conversationsFlow.trySend(conversationsRef.element.toList())
                }
            } else if (action is PostgresAction.Update) {
                // If an update no longer names this user, the old entry stays in the list
                // unchanged.
                if (conversation.buyerId == userId || conversation.listingOwnerId == userId) {
                    // An update only replaces an entry that is already present; an unknown id is
                    // ignored rather than added.
                    val index = conversationsRef.element.indexOfFirst { it.id == conversation.id }
                    if (index >= 0) {
                        conversationsRef.element.set(index, conversation.toConversation(userId))
                        conversationsRef.element.sortByDescending { it.lastMessageTimestamp }
                        conversationsFlow.trySend(conversationsRef.element.toList())
                    }
                }
            }
            return Unit
        }
        return Unit
    }
}
