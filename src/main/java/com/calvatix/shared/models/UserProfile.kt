package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile of the signed-in user, a row of the users table as UserProfileDTO and
 * TelegramUserResponse map it. Provider and verification stay plain strings as stored
 * ("EMAIL", "GOOGLE", "UNVERIFIED", ...); the counters default to 0 when absent.
 */
@Serializable
data class UserProfile(
    val id: String,
    val email: String,
    val name: String,
    val phone: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("auth_provider") val authProvider: String,
    @SerialName("verification_status") val verificationStatus: String = "UNVERIFIED",
    @SerialName("email_verified") val emailVerified: Boolean = false,
    @SerialName("preferred_city") val preferredCity: String? = null,
    @SerialName("preferred_language") val preferredLanguage: String? = null,
    @SerialName("wechat_id") val wechatId: String? = null,
    @SerialName("telegram_id") val telegramId: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("last_login") val lastLogin: String = "",
    @SerialName("daily_post_count") val dailyPostCount: Int = 0,
    @SerialName("total_listings_posted") val totalListingsPosted: Int = 0,
    @SerialName("active_listings_count") val activeListingsCount: Int = 0
)
