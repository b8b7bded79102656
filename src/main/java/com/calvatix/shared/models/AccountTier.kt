/*
 * Two account tiers, written and read by their exact constant names.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Account tier, serialized by constant name.
 */
@Serializable
enum class AccountTier {
    FREE,
    PREMIUM
}
