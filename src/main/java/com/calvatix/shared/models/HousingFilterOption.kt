/*
 * Housing filter choices, found by string id and mapped to a housing subcategory except ALL.
 */
package com.calvatix.shared.models

enum class HousingFilterOption(val id: String) {
    ALL("all"),
    RENTING("renting"),
    LOOKING_FOR("lookingFor");

    fun getHousingSubcategory(): HousingSubcategory? = when (this) {
        ALL -> null
        RENTING -> HousingSubcategory.RENTING
        LOOKING_FOR -> HousingSubcategory.LOOKING_FOR
    }

    companion object {
        /**
         * Exact, case-sensitive id match; null if none.
         */
        fun fromId(id: String): HousingFilterOption? = values().find { it.id == id }
    }
}
