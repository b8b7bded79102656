/*
 * Defines a serializable city record and, in its companion, a fixed catalogue of nine cities. Each
 * entry carries an id, several name forms and day and night image keys. Lookups search the
 * catalogue by exact id, and the fallback city is simply the list's first element.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from encoded input and then take those defaults, so
 * nameLocative falls back to name.
 */
@Serializable
data class City(
    val id: String,
    val name: String,
    val nameEn: String,
    val nameCn: String,
    val nameLocative: String = name,
    val preposition: String = "в",
    val iconName: String = "location_city",
    val imageDayPath: String = "",
    val imageNightPath: String = "",
    val isDefault: Boolean = false,
    val sortOrder: Int = 0
) {
    /**
     * Always returns name, whatever the other name forms hold.
     */
    val localizedName: String get() = name

    companion object {
        /**
         * No entry sets isDefault or sortOrder, so every city here has false and 0, and list order
         * is the only ordering.
         */
        val all = listOf(
            City("shanghai", "Шанхай", "Shanghai", "上海", "Шанхае",
                iconName = "location_city",
                imageDayPath = "shanghai_day",
                imageNightPath = "shanghai_night"),
            City("guangzhou", "Гуанчжоу", "Guangzhou", "广州", "Гуанчжоу",
                iconName = "location_city",
                imageDayPath = "guangzhou_day",
                imageNightPath = "guangzhou_night"),
            City("beijing", "Пекин", "Beijing", "北京", "Пекине",
                iconName = "location_city",
                imageDayPath = "beijing_day",
                imageNightPath = "beijing_night"),
            City("sanya", "Санья", "Sanya", "三亚", "Санье",
                iconName = "location_city",
                imageDayPath = "sanya_day",
                imageNightPath = "sanya_night"),
            City("silverbeach", "Сильвер", "Silver Beach", "惠州银滩", "Сильвере",
                iconName = "location_city",
                imageDayPath = "silverbeach_day",
                imageNightPath = "silverbeach_night"),
            City("harbin", "Харбин", "Harbin", "哈尔滨", "Харбине",
                iconName = "location_city",
                imageDayPath = "harbin_day",
                imageNightPath = "harbin_night"),
            City("qingdao", "Циндао", "Qingdao", "青岛", "Циндао",
                iconName = "location_city",
                imageDayPath = "qingdao_day",
                imageNightPath = "qingdao_night"),
            City("chongqing", "Чунцин", "Chongqing", "重庆", "Чунцине",
                iconName = "location_city",
                imageDayPath = "chongqing_day",
                imageNightPath = "chongqing_night"),
            City("shenzhen", "Шэньчжэнь", "Shenzhen", "深圳", "Шэньчжэне",
                iconName = "location_city",
                imageDayPath = "shenzhen_day",
                imageNightPath = "shenzhen_night")
        )

        /**
         * Linear, case-sensitive scan where the first match wins; an unknown id gives null.
         */
        fun findById(id: String): City? = all.find { it.id == id }
        /**
         * Ignores isDefault and returns the first entry, shanghai, so reordering the list changes
         * the default.
         */
        val default: City get() = all.first()
    }
}
