/*
 * Serializable category record: id, name_ru, sort_order, is_active and requires_subcategory are
 * required, while parent_id, name_en, icon_name and color may be omitted and then default to null.
 */
package com.calvatix.shared.services

import kotlinx.serialization.Serializable

@Serializable
data class CategoryRow(
    val id: String,
    val parent_id: String? = null,
    val name_ru: String,
    val name_en: String? = null,
    val icon_name: String? = null,
    val color: String? = null,
    val sort_order: Int,
    val is_active: Boolean,
    val requires_subcategory: Boolean,
)
