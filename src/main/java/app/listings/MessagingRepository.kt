/*
 * Wraps the Supabase Postgrest client for chat between a listing's owner and a buyer, reading and
 * writing rows of the `messages` and `conversations` tables. Each method queries through the one
 * client in `supabase`, decodes rows into SupabaseMessage or SupabaseConversation and converts
 * them to the shared Message or Conversation models. The two observe methods wrap loading in a
 * callbackFlow and send failures to an error emitter. sendMessage, getOrCreateConversation,
 * editMessage, deleteMessage and softDeleteConversation log errors, print the stack trace and
 * rethrow. markConversationRead swallows its failures, and the two plain getters let errors
 * propagate untouched.
 */
package app.listings

import app.data.SupabaseHolder
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.Message
import com.calvatix.shared.repositories.SupabaseConversation
import com.calvatix.shared.repositories.SupabaseMessage
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.time.Duration.Companion.minutes

class MessagingRepository {
    /**
     * Fetched once when the repository is built and marked internal rather than private, so code
     * outside the class body in this module, such as extensions on MessagingRepository, can reach
     * it.
     */
    internal val supabase = SupabaseHolder.getSupabaseClient()

    companion object

    /**
     * The messages of [conversationId], oldest first, then again after every realtime change of
     * the `messages` table that concerns this conversation. A failure emits one empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeMessages(conversationId: String): Flow<List<Message>> =
        callbackFlow<List<Any?>> { MessagesLoader(this@MessagingRepository, conversationId) }
            .catch { ErrorEmitter(this as FlowCollector<Any?>, it) } as Flow<List<Message>>

    /**
     * The conversations of [userId] (as buyer or as listing owner), then again after every realtime
     * change of the `conversations` table that concerns the user. A failure emits one empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeConversations(userId: String): Flow<List<Conversation>> =
        callbackFlow<List<Any?>> { ConversationsLoader(this@MessagingRepository, userId) }
            .catch { ErrorEmitter(this as FlowCollector<Any?>, it) } as Flow<List<Conversation>>

    /**
     * Loads every row of the conversation in one request with no paging, so the whole history is
     * fetched on each call. An unknown conversation id yields an empty list rather than an error.
     */
    suspend fun getMessages(conversationId: String): List<Message> {
        return supabase
            .from("messages")
            .select {
                filter {
                    eq("conversation_id", conversationId)
                }
                // Ascending order puts the oldest message first and the newest last.
                order("timestamp", Order.ASCENDING)
            }
            .decodeList<SupabaseMessage>()
            .map { it.toMessage() }
    }

    /**
     * Inserts one row built from the four arguments. Fields not passed here take SupabaseMessage's
     * defaults. select() makes the insert return the row as the database stored it, including its
     * id.
     */
    suspend fun sendMessage(
        conversationId: String,
        text: String,
        senderId: String,
        senderName: String
    ): Message {
        println("[Messaging] sendMessage: conversationId=$conversationId, senderId=$senderId, text=$text")
        val message = SupabaseMessage(
            conversationId = conversationId,
            senderId = senderId,
            senderName = senderName,
            text = text
        )
        // Errors are logged and rethrown unchanged, so callers still see the original exception
        // type.
        return try {
            val response = supabase
                .from("messages")
                .insert(message) { select() }
                .decodeList<SupabaseMessage>()
                .first()
            println("[Messaging] sendMessage SUCCESS: id=${response.id}")
            response.toMessage()
        } catch (e: Exception) {
            println("[Messaging] sendMessage ERROR: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    // Conversation Management
    suspend fun getOrCreateConversation(
        listing: Listing,
        userId: String,
        userName: String
    ): Conversation {
        // This check sits outside the try, so a listing with no id fails before any query and
        // without the error log below.
        val listingId = listing.id ?: throw Exception("Listing ID is required")
        val listingOwnerId = listing.ownerID
        println("[Messaging] getOrCreateConversation: listingId=$listingId, userId=$userId, ownerId=$listingOwnerId")

        // Don't allow messaging yourself
        if (userId == listing.ownerID) {
            println("[Messaging] ERROR: Cannot message yourself")
            throw Exception("Cannot message yourself")
        }

        // Lookup then insert as two separate requests. The pair listing_id plus buyer_id
        // identifies a buyer's conversation about a listing, so a repeat call for the same pair
        // returns the stored row instead of inserting.
        try {
            println("[Messaging] Checking for existing conversation...")

            // Check if conversation already exists for this listing + buyer
            val existing = supabase
                .from("conversations")
                .select {
                    filter {
                        eq("listing_id", listingId)
                        eq("buyer_id", userId)
                    }
                }
                .decodeList<SupabaseConversation>()

            // If more than one row matches, the first one returned is used.
            if (existing.isNotEmpty()) {
                println("[Messaging] Found existing conversation: ${existing.first().id}")
                return existing.first().toConversation()
            }

            // The owner name falls back to the first eight characters of the owner id. The image
            // is the first entry of imageNames, or null when that list is null or empty.
            // lastMessageTime starts at now as an ISO-8601 string, so the row has a sortable time
            // before any message exists.
            println("[Messaging] Creating new conversation...")

            // Create new conversation
            val newConversation = SupabaseConversation(
                listingId = listingId,
                listingTitle = listing.title,
                listingOwnerId = listingOwnerId,
                listingOwnerName = listing.ownerName ?: listing.ownerID.take(8),
                buyerId = userId,
                buyerName = userName,
                lastMessageTime = Clock.System.now().toString(),
                listingImageUrl = listing.imageNames?.firstOrNull(),
                listingPrice = listing.price
            )

            // select() makes the insert return the stored row, including the id the database
            // assigned.
            val created = supabase
                .from("conversations")
                .insert(newConversation) { select() }
                .decodeList<SupabaseConversation>()
                .first()

            println("[Messaging] Conversation created: ${created.id}")
            // Converted without a user id, unlike getConversationsForUser, which passes one to
            // toConversation.
            return created.toConversation()
        } catch (e: Exception) {
            println("[Messaging] getOrCreateConversation ERROR: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Runs one query per role, because the user may be either the buyer or the listing owner. Both
     * lists are loaded in full.
     */
    suspend fun getConversationsForUser(userId: String): List<Conversation> {
        // Get conversations where user is buyer
        val buyerConversations = supabase
            .from("conversations")
            .select {
                filter {
                    eq("buyer_id", userId)
                }
            }
            .decodeList<SupabaseConversation>()

        // Get conversations where user is listing owner
        val ownerConversations = supabase
            .from("conversations")
            .select {
                filter {
                    eq("listing_owner_id", userId)
                }
            }
            .decodeList<SupabaseConversation>()

        // distinctBy keeps the first row seen for each id, so owner rows win over buyer rows. For
        // example, owner rows [A, B] and buyer rows [B, C] give [A, B, C] before sorting. The sort
        // compares lastMessageTime strings, which follows time order only while every value uses
        // the same ISO-8601 form.
        return (ownerConversations + buyerConversations)
            .distinctBy { it.id }
            .sortedByDescending { it.lastMessageTime }
            .map { it.toConversation(userId) }
    }

    /**
     * Works in two steps: it flags the other party's unread messages as read, then zeroes the
     * unread counter for whichever side userId is on. A user who is neither buyer nor owner still
     * triggers the message update but resets no counter. Any failure, even between the steps, is
     * swallowed, so the first step can stand without the second and the caller gets no signal.
     */
    suspend fun markConversationRead(conversationId: String, userId: String) {
        try {
            // Mark messages as read
            supabase
                .from("messages")
                .update({
                    set("is_read", true)
                    set("status", "READ")
                }) {
                    // Requiring is_read to be false limits the update to rows still unread, so a
                    // second call changes nothing.
                    filter {
                        eq("conversation_id", conversationId)
                        neq("sender_id", userId) // Only mark others' messages as read
                        eq("is_read", false)
                    }
                }

            // Reset unread count in conversation
            val conversation = supabase
                .from("conversations")
                .select {
                    // The conversation is read only to learn which role userId holds. An unknown
                    // id returns silently after the messages were already updated.
                    filter {
                        eq("id", conversationId)
                    }
                }
                .decodeList<SupabaseConversation>()
                .firstOrNull() ?: return

            // The buyer is tested first; the owner branch runs only when userId is not the buyer.
            if (userId == conversation.buyerId) {
                supabase
                    .from("conversations")
                    .update({
                        set("unread_count_buyer", 0)
                    }) {
                        filter {
                            eq("id", conversationId)
                        }
                    }
            } else if (userId == conversation.listingOwnerId) {
                supabase
                    .from("conversations")
                    .update({
                        set("unread_count_owner", 0)
                    }) {
                        filter {
                            eq("id", conversationId)
                        }
                    }
            }
        } catch (e: Exception) {
            // Failures while marking as read are ignored
        }
    }

    // ==================== CRUD Operations ====================

    /**
     * Edit a message (only if < 5 minutes old)
     */
    suspend fun editMessage(messageId: String, newText: String, userId: String): Message {
        // Reads the row, checks the sender and the message age, then updates, each as a separate
        // request. first() throws if no message has this id, and that error is logged and rethrown
        // like the rule failures.
        try {
            println("[Messaging] Editing message: $messageId")

            // Get message to check ownership and timestamp
            val message = supabase
                .from("messages")
                .select {
                    filter {
                        eq("id", messageId)
                    }
                }
                .decodeList<SupabaseMessage>()
                .first()

            // Verify ownership
            if (message.senderId != userId) {
                throw Exception("Only message sender can edit")
            }

            // Check if < 5 minutes old
            val messageTime = message.timestamp?.let { Instant.parse(it) } ?: Clock.System.now()
            val now = Clock.System.now()
            // A missing timestamp is treated as now, so it always passes. For example, a message
            // stamped 4 minutes ago is later than now minus 5 minutes and can be edited, while one
            // stamped 6 minutes ago is earlier and throws. Instant.parse throws on a string that
            // is not ISO-8601.
            if (messageTime < now - 5.minutes) {
                throw Exception("Can only edit messages within 5 minutes")
            }

            // Update the message
            val updated = supabase
                .from("messages")
                .update({
                    set("text", newText)
                    set("edited_at", Clock.System.now().toString())
                }) {
                    // select() makes the update return the changed row, and first() then throws if
                    // the filter matched nothing.
                    filter { eq("id", messageId) }
                    select()
                }
                .decodeList<SupabaseMessage>()
                .first()

            println("[Messaging] Message edited successfully: $messageId")
            return updated.toMessage()
        } catch (e: Exception) {
            println("[Messaging] Error editing message: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Soft delete a message
     */
    suspend fun deleteMessage(messageId: String, userId: String): Message {
        // Follows the same read, ownership check and update flow as editMessage, but with no time
        // limit. The row is kept: only its text is replaced and deleted_at is set.
        try {
            println("[Messaging] Deleting message: $messageId")

            // Get message to verify ownership
            val message = supabase
                .from("messages")
                .select {
                    filter { eq("id", messageId) }
                }
                .decodeList<SupabaseMessage>()
                .first()

            if (message.senderId != userId) {
                throw Exception("Only message sender can delete")
            }

            // Soft delete by setting deleted_at
            val updated = supabase
                .from("messages")
                .update({
                    set("deleted_at", Clock.System.now().toString())
                    set("text", "Message deleted")
                }) {
                    filter { eq("id", messageId) }
                    select()
                }
                .decodeList<SupabaseMessage>()
                .first()

            println("[Messaging] Message deleted successfully: $messageId")
            return updated.toMessage()
        } catch (e: Exception) {
            println("[Messaging] Error deleting message: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Soft delete a conversation
     */
    suspend fun softDeleteConversation(conversationId: String, userId: String) = try {
        // As an expression-bodied try, this returns Unit from the success branch, and the catch
        // branch only throws. userId is logged but not sent to the RPC.
        println("[Messaging] Soft deleting conversation: $conversationId for user: $userId")

        // Call RPC to soft delete conversation
        supabase.postgrest.rpc(
            "soft_delete_conversation",
            buildJsonObject {
                // Postgrest passes RPC arguments by name, so this key must match the parameter
                // name of the database function.
                put("conversation_id", conversationId)
            }
        )
        println("[Messaging] Conversation soft deleted successfully: $conversationId")
    } catch (e: Exception) {
        println("[Messaging] Error soft deleting conversation: ${e.message}")
        e.printStackTrace()
        throw e
    }
}

// Extension function to parse JsonObject to SupabaseMessage
internal fun MessagingRepository.parseMessage(json: JsonObject): SupabaseMessage? {
    // Returns null when conversation_id, sender_id, sender_name or text is absent or JSON null.
    // Other fields get defaults: is_read becomes false, status becomes SENT, and the rest become
    // null. is_read goes through String.toBoolean, so "true" in any letter case gives true, while
    // "1" gives false.
    return try {
        SupabaseMessage(
            id = json["id"]?.jsonPrimitive?.contentOrNull,
            conversationId = json["conversation_id"]?.jsonPrimitive?.contentOrNull ?: return null,
            senderId = json["sender_id"]?.jsonPrimitive?.contentOrNull ?: return null,
            senderName = json["sender_name"]?.jsonPrimitive?.contentOrNull ?: return null,
            text = json["text"]?.jsonPrimitive?.contentOrNull ?: return null,
            timestamp = json["timestamp"]?.jsonPrimitive?.contentOrNull,
            isRead = json["is_read"]?.jsonPrimitive?.contentOrNull?.toBoolean() ?: false,
            status = json["status"]?.jsonPrimitive?.contentOrNull ?: "SENT",
            editedAt = json["edited_at"]?.jsonPrimitive?.contentOrNull,
            deletedAt = json["deleted_at"]?.jsonPrimitive?.contentOrNull,
            createdAt = json["created_at"]?.jsonPrimitive?.contentOrNull
        )
    } catch (e: Exception) {
        // Reached when a field holds an object or array, because jsonPrimitive throws for those.
        // Any such field makes the whole message null.
        println("[Deserialization] Failed to deserialize JsonObject message: ${e.message}")
        null
    }
}
