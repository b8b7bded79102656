package com.calvatix.shared.services

/**
 * A Telegram login session: the token the bot confirms and when it was created (epoch seconds,
 * as telegram-auth-session returns it).
 */
data class TelegramSession(
    val token: String,
    val timestamp: Long
)
