/*
 * Defines work subcategories serialized by uppercase name, each carrying a lowercase id used for
 * lookup.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WorkSubcategory(val id: String) {
    @SerialName("RESUMES") RESUMES("resumes"),
    @SerialName("POSITIONS") POSITIONS("positions"),
    @SerialName("GIGS") GIGS("gigs");

    companion object {
        /**
         * Case-sensitive; unknown ids give null.
         */
        fun fromId(id: String): WorkSubcategory? = values().find { it.id == id }
    }
}
