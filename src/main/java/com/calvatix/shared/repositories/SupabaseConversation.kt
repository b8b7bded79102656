package com.calvatix.shared.repositories

import com.calvatix.shared.models.Conversation
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the `conversations` table. Unread counts are kept per side (`unread_count_buyer`,
 * `unread_count_owner`); [toConversation] with the user id picks the one for that user.
 */
@Serializable
data class SupabaseConversation(
    val id: String? = null,
    @SerialName("listing_id") val listingId: String,
    @SerialName("listing_title") val listingTitle: String = "",
    @SerialName("listing_owner_id") val listingOwnerId: String,
    @SerialName("listing_owner_name") val listingOwnerName: String = "",
    @SerialName("buyer_id") val buyerId: String,
    @SerialName("buyer_name") val buyerName: String = "",
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("last_message_timestamp") val lastMessageTime: String? = null,
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("unread_count_buyer") val unreadCountBuyer: Int = 0,
    @SerialName("unread_count_owner") val unreadCountOwner: Int = 0,
    @SerialName("image_url") val listingImageUrl: String? = null,
    @SerialName("listing_price") val listingPrice: String? = null
) {
    /** Without a user, the row's overall unread count is used. */
    fun toConversation(): Conversation = toConversation(null)

    fun toConversation(userId: String?): Conversation = Conversation(
        id = id ?: "",
        listingId = listingId,
        listingTitle = listingTitle,
        listingOwnerId = listingOwnerId,
        buyerId = buyerId,
        listingOwnerName = listingOwnerName,
        buyerName = buyerName,
        lastMessage = lastMessage,
        // A conversation without a readable time sorts as the oldest.
        lastMessageTimestamp = parseInstant(lastMessageTime) ?: Instant.DISTANT_PAST,
        unreadCount = when (userId) {
            null -> unreadCount
            buyerId -> unreadCountBuyer
            listingOwnerId -> unreadCountOwner
            else -> 0
        },
        listingPrice = listingPrice,
        listingImageUrl = listingImageUrl
    )
}
