/*
 * Serializes a user and listing favorite pair with snake_case keys, carrying no id or timestamp.
 */
package com.calvatix.shared.repositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteInsert(
    @SerialName("user_id") val userId: String,
    @SerialName("listing_id") val listingId: String
)
