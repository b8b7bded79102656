/*
 * Describes one node of a category tree; subcategories nest the same type, and only the Russian
 * name is required for display.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding, so an omitted subcategories list becomes
 * empty.
 */
@Serializable
data class Category(
    val id: String,
    val nameRu: String,
    val nameEn: String? = null,
    val iconName: String? = null,
    val color: String? = null,
    val sortOrder: Int = 0,
    val requiresSubcategory: Boolean = false,
    val subcategories: List<Category> = emptyList()
) {
    /**
     * Get display name in Russian
     */
    val displayName: String get() = nameRu
    
    /**
     * Check if category has subcategories
     */
    val hasSubcategories: Boolean
        get() = subcategories.isNotEmpty()
}
