/*
 * Serializable keyed string record: value_ru is required, while section and description may be
 * omitted and then default to null.
 */
package com.calvatix.shared.services

import kotlinx.serialization.Serializable

@Serializable
data class AppStringRow(
    val key: String,
    val value_ru: String,
    val section: String? = null,
    val description: String? = null,
)
