package com.calvatix.shared.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Telegram login token created by the telegram-auth-session function. */
data class TelegramSession(val token: String, val timestamp: Long)

// API response of the telegram-auth-session function when a token is created
@Serializable
data class TelegramSessionResponse(val token: String, val timestamp: Long)

// API response of the telegram-auth-session function when a token is polled
@Serializable
data class TelegramStatusResponse(
    val status: String,
    val user: TelegramUserResponse? = null,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null
)
