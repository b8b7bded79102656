/*
 * Decodes a Telegram auth response whose snake_case JSON keys map to camelCase properties through
 * SerialName, with optional fields defaulting to null when absent. toUserProfile then turns the
 * decoded object into a UserProfile.
 */
package com.calvatix.shared.services

import com.calvatix.shared.models.UserProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// API response model for Telegram auth
@Serializable
data class TelegramUserResponse(
    val id: String,
    val email: String? = null,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("auth_provider") val authProvider: String,
    @SerialName("telegram_id") val telegramId: String? = null,
    @SerialName("verification_status") val verificationStatus: String? = null,
    @SerialName("email_verified") val emailVerified: Boolean? = null,
    @SerialName("preferred_city") val preferredCity: String? = null,
    @SerialName("preferred_language") val preferredLanguage: String? = null,
    @SerialName("wechat_id") val wechatId: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("last_login") val lastLogin: String? = null,
    @SerialName("daily_post_count") val dailyPostCount: Int? = null,
    @SerialName("total_listings_posted") val totalListingsPosted: Int? = null,
    @SerialName("active_listings_count") val activeListingsCount: Int? = null
) {
    /**
     * Replaces nulls with fixed defaults: email, createdAt and lastLogin become empty strings,
     * verificationStatus becomes "UNVERIFIED", emailVerified becomes false and the three counts
     * become 0. For example, a response without daily_post_count yields dailyPostCount 0. Avatar,
     * city, language, WeChat and Telegram ids stay nullable.
     */
    fun toUserProfile(): UserProfile {
        // The bare null fills UserProfile's fourth parameter by position, so it compiles only
        // while the named arguments before it stay in declaration order.
        return UserProfile(
            id = id,
            email = email ?: "",
            name = name,
            null,
            avatarUrl = avatarUrl,
            authProvider = authProvider,
            verificationStatus = verificationStatus ?: "UNVERIFIED",
            emailVerified = emailVerified ?: false,
            preferredCity = preferredCity,
            preferredLanguage = preferredLanguage,
            wechatId = wechatId,
            telegramId = telegramId,
            createdAt = createdAt ?: "",
            lastLogin = lastLogin ?: "",
            dailyPostCount = dailyPostCount ?: 0,
            totalListingsPosted = totalListingsPosted ?: 0,
            activeListingsCount = activeListingsCount ?: 0
        )
    }
}
