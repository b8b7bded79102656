/*
 * The SerialName annotations pin the serialized strings, but renaming a constant would still
 * change its name, which updateListing sends.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as the uppercase constant name, the value that updateListing sends as
 * housing_subcategory (`name`).
 */
@Serializable
enum class HousingSubcategory {
    @SerialName("RENTING") RENTING,
    @SerialName("LOOKING_FOR") LOOKING_FOR
}
