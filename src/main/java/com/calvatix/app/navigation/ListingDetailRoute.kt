/*
 * Serializable value with a required listingId and a fromChatConversationId that is null when
 * omitted.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ListingDetailRoute(
    val listingId: String,
    val fromChatConversationId: String? = null
)
