/*
 * Billing periods for a price, serialized under their lowercase names, each with a fixed Russian
 * label.
 */
package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PricePeriod {
    /**
     * Renaming a SerialName changes the wire format.
     */
    @SerialName("hour") HOUR,
    @SerialName("day") DAY,
    @SerialName("week") WEEK,
    @SerialName("month") MONTH;

    /** Label of the period in the price form. */
    val displayName: String
        get() = when (this) {
            HOUR -> "За час"
            DAY -> "За день"
            WEEK -> "За неделю"
            MONTH -> "За месяц"
        }
}
