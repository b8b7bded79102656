/*
 * Food subcategories serialize by uppercase name but are looked up by lowercase id.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FoodSubcategory(val id: String) {
    @SerialName("RESTAURANTS")
    RESTAURANTS("restaurants"),

    @SerialName("HOMEMADE")
    HOMEMADE("homemade");

    companion object {
        /**
         * Case-sensitive match; unknown ids yield null.
         */
        fun fromId(id: String): FoodSubcategory? = entries.find { it.id == id }
    }
}
