/*
 * Holds one listing record as exchanged through kotlinx.serialization, with @SerialName mapping
 * snake_case wire keys onto Kotlin properties. Most fields have defaults, so payloads that omit
 * them still decode. The computed displayLocation matches the free-text location against City.all
 * for display.
 */
package com.calvatix.shared.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * title, description, location and category have no defaults, so decoding fails if any is missing.
 * createdAt falls back to Clock.System.now() at construction time, which stamps a decoded record
 * lacking created_at with the current time.
 */
@Serializable
data class Listing(
    val id: String? = null,
    @SerialName("short_id") val shortId: String? = null,
    @SerialName("owner_id") val ownerID: String = "",
    @SerialName("owner_name") val ownerName: String? = null,
    @SerialName("owner_verification_status") val ownerVerificationStatus: VerificationStatus = VerificationStatus.UNVERIFIED,
    
    val title: String,
    val description: String,
    @Deprecated("Use priceAmount and pricePeriod instead") val price: String? = null,
    @SerialName("price_amount") val priceAmount: Double? = null,
    @SerialName("price_period") val pricePeriod: PricePeriod? = null,
    
    val location: String,
    @SerialName("contact_phone") val contactPhone: String? = null,
    @SerialName("contact_wechat") val contactWeChat: String? = null,
    
    val category: CategoryType,
    @SerialName("work_subcategory") val workSubcategory: WorkSubcategory? = null,
    @SerialName("housing_subcategory") val housingSubcategory: HousingSubcategory? = null,
    @SerialName("listings_subcategory") val listingsSubcategory: ListingsSubcategory? = null,
    @SerialName("food_subcategory") val foodSubcategory: FoodSubcategory? = null,
    
    @SerialName("image_urls") val imageNames: List<String>? = null,
    @SerialName("created_at") val createdAt: Instant = Clock.System.now(),
    @SerialName("is_active") val isActive: Boolean = true,
    @SerialName("view_count") val viewCount: Int = 0,
    
    // Moderation fields
    @SerialName("moderation_status") val moderationStatus: ModerationStatus = ModerationStatus.PENDING,
    @SerialName("moderated_by") val moderatedBy: String? = null,
    @SerialName("moderated_at") val moderatedAt: Instant? = null,
    @SerialName("rejection_reason") val rejectionReason: String? = null,
    
    // Premium/Featured listing fields
    @SerialName("is_premium") val isPremium: Boolean = false,
    @SerialName("featured_until") val featuredUntil: Instant? = null,
    @SerialName("payment_id") val paymentId: String? = null
) {
    // Display name for location using City.all lookup (case-insensitive)
    val displayLocation: String
        get() {
            // This getter runs on every access; nothing is cached. Trimming and lowercasing let "
            // Springfield " match an id or nameEn of "springfield".
            val normalizedLocation = location.trim().lowercase()
            val city = City.all.find { 
                // find returns the first city in City.all order whose id or nameEn matches. nameCn
                // is compared with the trimmed text without lowercasing.
                it.id.lowercase() == normalizedLocation || 
                it.nameEn.lowercase() == normalizedLocation || 
                it.nameCn == location.trim()
            }
            // If no city matches, the raw location is returned untrimmed, so " Springfield " keeps
            // its spaces.
            return city?.name ?: location
        }
}
