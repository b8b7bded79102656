/*
 * Each SerialName repeats its constant's name, so the JSON form equals name and stays fixed even
 * if a constant is renamed.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as the uppercase constant name, like the other subcategory enums.
 */
@Serializable
enum class ListingsSubcategory {
    @SerialName("SELLING") SELLING,
    @SerialName("BUYING") BUYING,
    @SerialName("SERVICES") SERVICES
}
