/*
 * Converts a messages row into the app's Message. Text fields copy across, a missing id becomes an
 * empty string, and every time is parsed leniently, so a bad value never throws. Status matching
 * against MessageStatus constant names is exact and case-sensitive, so any spelling that matches
 * no constant name becomes SENT.
 */
package com.calvatix.shared.repositories

import com.calvatix.shared.models.Message
import com.calvatix.shared.models.MessageStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the messages table. Times stay ISO-8601 strings as stored; id and timestamp are null
 * on a new message so the table's defaults fill them (sendMessage gives only the four text
 * fields).
 */
@Serializable
data class SupabaseMessage(
    val id: String? = null,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("sender_id") val senderId: String,
    @SerialName("sender_name") val senderName: String,
    val text: String,
    val timestamp: String? = null,
    @SerialName("is_read") val isRead: Boolean = false,
    val status: String = "SENT",
    @SerialName("edited_at") val editedAt: String? = null,
    @SerialName("deleted_at") val deletedAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null
) {
    /**
     * The message's time is timestamp, else created_at, else now; an unknown status reads as SENT.
     */
    fun toMessage(): Message = Message(
        id = id ?: "",
        conversationId = conversationId,
        senderId = senderId,
        senderName = senderName,
        text = text,
        timestamp = parseInstant(timestamp) ?: parseInstant(createdAt) ?: Clock.System.now(),
        isRead = isRead,
        status = MessageStatus.entries.find { it.name == status } ?: MessageStatus.SENT,
        editedAt = parseInstant(editedAt),
        deletedAt = parseInstant(deletedAt)
    )

    /**
     * Both null and unparsable text give null, which lets callers chain fallbacks with ?:. For
     * editedAt and deletedAt, a malformed time therefore reads as never edited or deleted.
     */
    private fun parseInstant(value: String?): Instant? =
        value?.let { runCatching { Instant.parse(it) }.getOrNull() }
}
