/*
 * Lists moderation states, each with a lowercase string id that fromId maps back to its state.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Status pentru moderare
 */
@Serializable
enum class ModerationStatus(val id: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected"),
    FLAGGED("flagged");
    
    companion object {
        fun fromId(id: String): ModerationStatus {
            // Matching is exact and case-sensitive, so "Approved" or any unknown id yields
            // PENDING.
            return ModerationStatus.entries.find { it.id == id } ?: PENDING
        }
    }
}
