package com.calvatix.shared.models

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from JSON, but lastMessage has no default, so the key must
 * be present even when its value is null.
 */
@Serializable
data class Conversation(
    val id: String,
    val listingId: String,
    val listingTitle: String,
    val listingOwnerId: String,
    val buyerId: String,
    val listingOwnerName: String,
    val buyerName: String,
    val listingOwnerAvatarUrl: String? = null,
    val buyerAvatarUrl: String? = null,
    val lastMessage: String?,
    val lastMessageTimestamp: Instant,
    val unreadCount: Int,
    val listingPrice: String? = null,
    val listingImageUrl: String? = null
) {
    fun otherUserAvatarUrl(currentUserId: String): String? {
        // Any id other than buyerId, including one not in this conversation, gets the buyer's
        // avatar.
        return if (currentUserId == buyerId) listingOwnerAvatarUrl else buyerAvatarUrl
    }
}

/**
 * Returns the other user's avatar URL in this conversation.
 * If the current user is the buyer, returns the listing owner's avatar URL.
 * If the current user is the listing owner, returns the buyer's avatar URL.
 */
fun Conversation.otherUserAvatarUrl(currentUserId: String): String? {
    return if (currentUserId == buyerId) listingOwnerAvatarUrl else buyerAvatarUrl
}


/**
 * Returns the other user's name in this conversation.
 * If the current user is the buyer, returns the listing owner's name.
 * If the current user is the listing owner, returns the buyer's name.
 */
fun Conversation.otherUserName(currentUserId: String): String {
    // Only an exact buyerId match gets the owner's name; every other id gets buyerName.
    return if (currentUserId == buyerId) listingOwnerName else buyerName
}
