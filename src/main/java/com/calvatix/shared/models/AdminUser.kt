package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the users table as the admin panel lists it; columns not named here are ignored when
 * the client's Json ignores unknown keys.
 */
@Serializable
data class AdminUser(
    val id: String,
    val email: String? = null,
    val name: String = "",
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("auth_provider") val authProvider: String = "",
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("total_listings_posted") val totalListingsPosted: Int = 0
)
