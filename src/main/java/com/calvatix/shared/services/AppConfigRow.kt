/*
 * Serializable record pairing one key with a string value; both fields are required.
 */
package com.calvatix.shared.services

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigRow(
    val key: String,
    val value: String,
)
