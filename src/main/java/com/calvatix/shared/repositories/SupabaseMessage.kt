package com.calvatix.shared.repositories

import com.calvatix.shared.models.Message
import com.calvatix.shared.models.MessageStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the `messages` table as it goes over the wire. Times stay ISO strings here and become
 * [Instant]s in [toMessage]. Fields left at their defaults are not sent, so a new message gets its
 * id, timestamp, read flag and status from the table.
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
    /** An unknown status reads as SENT; a missing or unreadable timestamp as now. */
    fun toMessage(): Message = Message(
        id = id ?: "",
        conversationId = conversationId,
        senderId = senderId,
        senderName = senderName,
        text = text,
        timestamp = parseInstant(timestamp ?: createdAt) ?: Clock.System.now(),
        isRead = isRead,
        status = MessageStatus.entries.find { it.name == status.uppercase() } ?: MessageStatus.SENT,
        editedAt = parseInstant(editedAt),
        deletedAt = parseInstant(deletedAt)
    )
}

internal fun parseInstant(value: String?): Instant? =
    value?.let { runCatching { Instant.parse(it) }.getOrNull() }
