package com.calvatix.shared.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для строки города.
 */
@Serializable
data class CityRow(
    @SerialName("id")
    val id: String,
    @SerialName("name_ru")
    val name_ru: String,
    @SerialName("name_en")
    val name_en: String,
    @SerialName("name_cn")
    val name_cn: String,
    /** Предложный падеж по-русски, напр. "Да-Нанге". */
    @SerialName("name_locative")
    val name_locative: String? = null,
    /** Предлог к предложному падежу, напр. "в"/"во". */
    @SerialName("preposition")
    val preposition: String? = null,
    @SerialName("icon_name")
    val icon_name: String? = null,
    @SerialName("image_day_url")
    val image_day_url: String? = null,
    @SerialName("image_night_url")
    val image_night_url: String? = null,
    @SerialName("is_default")
    val is_default: Boolean,
    @SerialName("is_active")
    val is_active: Boolean,
    @SerialName("sort_order")
    val sort_order: Int
)
