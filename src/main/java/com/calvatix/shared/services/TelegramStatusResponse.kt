package com.calvatix.shared.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of telegram-auth-session when a session is polled: status "pending", "expired" or
 * "completed"; a completed session carries the user and, when the backend made one, the Supabase
 * session tokens.
 */
@Serializable
data class TelegramStatusResponse(
    val status: String,
    val user: TelegramUserResponse? = null,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null
)
