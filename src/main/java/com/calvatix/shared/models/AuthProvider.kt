/*
 * Renaming a constant changes the string it reads and writes, so rows holding the old name stop
 * decoding.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Sign-in provider of an account, serialized by constant name as in users.auth_provider
 * ("EMAIL", "GOOGLE", ...).
 */
@Serializable
enum class AuthProvider {
    EMAIL,
    GOOGLE,
    APPLE,
    TELEGRAM,
    WECHAT
}
