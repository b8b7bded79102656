/*
 * Holds a stored favorite as deserialized from snake_case JSON.
 */
package com.calvatix.shared.repositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteRecord(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("listing_id") val listingId: String,
    @SerialName("created_at") val createdAt: String? = null
)
