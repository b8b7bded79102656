/*
 * Four fixed category types, each pairing a serialized uppercase name with a lowercase id used for
 * lookup.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Category types for the application
 */
@Serializable
enum class CategoryType(val id: String) {
    @SerialName("WORK")
    WORK("work"),
    
    @SerialName("HOUSING")
    HOUSING("housing"),
    
    @SerialName("LISTINGS")
    LISTINGS("listings"),
    
    @SerialName("FOOD")
    FOOD("food");
    
    companion object {
        /**
         * Get CategoryType from string ID
         */
        fun fromId(id: String): CategoryType? {
            // Matching is exact and case-sensitive: "work" yields WORK, while "Work" or "WORK"
            // yields null.
            return values().find { it.id == id }
        }
    }
}
