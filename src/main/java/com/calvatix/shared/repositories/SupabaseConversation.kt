/*
 * Maps a conversations row to the app's Conversation as one viewer sees it. toConversation picks
 * the unread counter for the side that viewer is on and replaces a missing id with an empty
 * string. It also turns the stored time text into an Instant. The default empty lastMessageTime
 * fails Instant.parse too, so a row without a time gets the clock's current value, which differs
 * on each call.
 */
package com.calvatix.shared.repositories

import com.calvatix.shared.models.Conversation
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the conversations table. The table keeps one unread counter per side
 * (unread_count_buyer, unread_count_owner); lastMessageTime is the stored ISO-8601 string. id is
 * null on a new conversation so the table's default fills it.
 */
@Serializable
data class SupabaseConversation(
    val id: String? = null,
    @SerialName("listing_id") val listingId: String,
    @SerialName("listing_title") val listingTitle: String,
    @SerialName("listing_owner_id") val listingOwnerId: String,
    @SerialName("listing_owner_name") val listingOwnerName: String = "",
    @SerialName("buyer_id") val buyerId: String,
    @SerialName("buyer_name") val buyerName: String = "",
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("last_message_timestamp") val lastMessageTime: String = "",
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("unread_count_buyer") val unreadCountBuyer: Int = 0,
    @SerialName("unread_count_owner") val unreadCountOwner: Int = 0,
    @SerialName("image_url") val listingImageUrl: String? = null,
    @SerialName("listing_price") val listingPrice: String? = null
) {
    /**
     * The unread count is the buyer's when userId is the buyer, the owner's when userId is the
     * listing owner, else unread_count. An unparsable time reads as now.
     */
    fun toConversation(userId: String? = null): Conversation = Conversation(
        id = id ?: "",
        listingId = listingId,
        listingTitle = listingTitle,
        listingOwnerId = listingOwnerId,
        buyerId = buyerId,
        listingOwnerName = listingOwnerName,
        buyerName = buyerName,
        lastMessage = lastMessage,
        lastMessageTimestamp = runCatching { Instant.parse(lastMessageTime) }.getOrNull() ?: Clock.System.now(),
        unreadCount = when (userId) {
            // The branches are tried in order, so a userId equal to both buyerId and
            // listingOwnerId gets the buyer counter. Example: with buyerId "u1", owner "u2" and
            // userId "u2", the result is unreadCountOwner.
            buyerId -> unreadCountBuyer
            // A null userId matches neither branch, because both ids are non-null strings, so it
            // falls through to the shared unread_count.
            listingOwnerId -> unreadCountOwner
            else -> unreadCount
        },
        listingPrice = listingPrice,
        listingImageUrl = listingImageUrl
    )
}
