package com.calvatix.shared.services

import kotlinx.serialization.Serializable

/**
 * Body of telegram-auth-session when a session is created.
 */
@Serializable
data class TelegramSessionResponse(
    val token: String,
    val timestamp: Long
)
