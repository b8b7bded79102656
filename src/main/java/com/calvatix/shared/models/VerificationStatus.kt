/*
 * Only these two strings decode; any other stored value makes kotlinx decoding throw a
 * SerializationException.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name: the users table and the listings_with_owner view hold
 * "UNVERIFIED" / "VERIFIED".
 */
@Serializable
enum class VerificationStatus {
    UNVERIFIED,
    VERIFIED
}
