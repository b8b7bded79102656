package com.calvatix.shared.models

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of support_tickets. category and status stay the stored strings (status "open",
 * "resolved", "closed", ...).
 */
@Serializable
data class SupportTicket(
    val id: String,
    @SerialName("user_id") val userId: String,
    val category: String,
    val message: String,
    val status: String = "open",
    @SerialName("created_at") val createdAt: Instant,
    @SerialName("resolved_at") val resolvedAt: Instant? = null
) {
    /** Category for display: the stored key with its first letter capitalised. */
    val categoryText: String
        get() = category.replaceFirstChar { it.uppercase() }
}
