/*
 * Carries a user profile between the wire format and the app, with kotlinx.serialization using the
 * @SerialName keys to map snake_case JSON onto camelCase properties. Keys absent from the JSON
 * fall back to the primary constructor's defaults. The secondary constructor lets callers supply
 * only identity, auth and count fields: it sets verificationStatus to "UNVERIFIED", preferredCity
 * to "shanghai" and the other unsupplied fields to null. toUserProfile then turns the DTO into the
 * domain model, replacing nulls where the model needs concrete values.
 */
package com.calvatix.shared.services

import com.calvatix.shared.models.UserProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户资料的数据传输对象 (DTO)
 * 将 snake_case 字段名映射为 camelCase 属性以便客户端使用
 */
@Serializable
data class UserProfileDTO(
    @SerialName("id")
    val id: String,
    val email: String?,
    @SerialName("name")
    val name: String,
    val phone: String? = null,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    @SerialName("auth_provider")
    val authProvider: String,
    @SerialName("verification_status")
    val verificationStatus: String? = null,
    @SerialName("email_verified")
    val emailVerified: Boolean? = null,
    @SerialName("preferred_city")
    val preferredCity: String? = null,
    @SerialName("preferred_language")
    val preferredLanguage: String? = null,
    @SerialName("wechat_id")
    val wechatId: String? = null,
    @SerialName("telegram_id")
    val telegramId: String? = null,
    @SerialName("apple_id")
    val appleId: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("last_login")
    val lastLogin: String? = null,
    @SerialName("daily_post_count")
    val dailyPostCount: Int? = null,
    @SerialName("total_listings_posted")
    val totalListingsPosted: Int? = null,
    @SerialName("active_listings_count")
    val activeListingsCount: Int? = null
) {
    // 公共构造函数为缺失字段提供默认值
    constructor(
        id: String,
        email: String?,
        name: String,
        authProvider: String,
        emailVerified: Boolean?,
        telegramId: String? = null,
        appleId: String? = null,
        dailyPostCount: Int? = null,
        totalListingsPosted: Int? = null,
        activeListingsCount: Int? = null
    ) : this(
        id = id,
        email = email,
        name = name,
        phone = null,
        avatarUrl = null,
        authProvider = authProvider,
        verificationStatus = "UNVERIFIED",
        emailVerified = emailVerified,
        preferredCity = "shanghai",
        preferredLanguage = null,
        wechatId = null,
        telegramId = telegramId,
        appleId = appleId,
        createdAt = null,
        lastLogin = null,
        dailyPostCount = dailyPostCount,
        totalListingsPosted = totalListingsPosted,
        activeListingsCount = activeListingsCount
    )

    /**
     * 转换为 UserProfile 使用的领域模型
     */
    fun toUserProfile(): UserProfile {
        // Non-null model fields get fixed fallbacks. A null email, createdAt or lastLogin becomes
        // "", a null verificationStatus becomes "UNVERIFIED" (the same value the secondary
        // constructor sets), a null emailVerified becomes false, and each null count becomes 0.
        // For example, a DTO decoded without daily_post_count yields dailyPostCount = 0. Phone,
        // avatar, city, language, wechatId and telegramId stay nullable and are passed through
        // unchanged.
        return UserProfile(
            id = id,
            email = email ?: "",
            name = name,
            phone = phone,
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
