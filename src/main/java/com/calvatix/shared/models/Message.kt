package com.calvatix.shared.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import util.fiveMinutes

/**
 * Default timestamp is taken when the object is built without one, not when it is sent.
 */
@Serializable
data class Message(
    val id: String,
    val conversationId: String,
    val senderId: String,
    val senderName: String,
    val text: String,
    val timestamp: Instant = Clock.System.now(),
    val isRead: Boolean = false,
    val status: MessageStatus = MessageStatus.SENT,
    
    /**
     * Timestamp când mesajul a fost editat (null = nu a fost editat).
     */
    val editedAt: Instant? = null,
    
    /**
     * Timestamp când mesajul a fost șters (null = nu a fost șters).
     */
    val deletedAt: Instant? = null,
    
    /**
     * Lista de utilizatori care au citit mesajul.
     */
    val readBy: List<String> = emptyList()
) {
    /**
     * Verifică dacă mesajul poate fi editat: nu a fost editat sau șters
     * și a fost trimis în intervalul permis.
     */
    fun canEdit(): Boolean {
        // An edited or deleted message is never editable again, however recent its timestamp.
        if (editedAt != null || deletedAt != null) return false
        
        // Sent time must be strictly after now minus fiveMinutes, so a message sent exactly at the
        // cutoff can no longer be edited; the result changes as the clock moves.
        val fiveMinutesAgo = Clock.System.now().minus(fiveMinutes)
        return timestamp > fiveMinutesAgo
    }
}
