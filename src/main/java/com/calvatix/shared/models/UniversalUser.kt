package com.calvatix.shared.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * User account model.
 */
@Serializable
data class UniversalUser(
    // Unique identifier
    val id: String,

    // Contact info
    var email: String,
    var name: String,
    var phone: String? = null,
    var avatarURL: String? = null,

    // Timestamps
    @Serializable(with = com.calvatix.shared.util.InstantSerializer::class)
    val createdAt: Instant = Clock.System.now(),

    @Serializable(with = com.calvatix.shared.util.InstantSerializer::class)
    var lastLogin: Instant = Clock.System.now(),

    // Auth
    val authProvider: AuthProvider,

    // WeChat specific
    var wechatID: String? = null,

    // Telegram specific
    var telegramID: String? = null,

    // Preferences
    var preferredCity: String = "北京",
    var preferredLanguage: String = "zh",

    // Verification
    var verificationStatus: VerificationStatus = VerificationStatus.UNVERIFIED,
    var emailVerified: Boolean = false,

    // Account tier
    var accountTier: AccountTier = AccountTier.FREE,

    // Posting quota
    var dailyPostCount: Int = 0,

    @Serializable(with = com.calvatix.shared.util.InstantSerializer::class)
    var lastPostDate: Instant? = null,

    // Stats
    var totalListingsPosted: Int = 0,
    var activeListingsCount: Int = 0
) {
    /**
     * Name derivation lives on the companion so it can run before a UniversalUser exists, e.g. to
     * fill the required name when only an email is known.
     */
    companion object {
        /**
         * Extract a display name from an email address.
         * Returns "User" when the email is null.
         *
         * Example: "someone@example.com" → "Someone"
         */
        fun extractNameFromEmail(email: String?): String {
            if (email == null) return "User"
            // With no "@", substringBefore returns the whole string, so "alice" gives "Alice".
            // Only the first "@" splits.
            val localPart = email.substringBefore("@")
            // Only the first character changes; the rest keeps its case. An empty local part, as
            // in "@example.com", returns "".
            return localPart.replaceFirstChar { it.uppercase() }
        }
    }
}
