/*
 * Serializable route whose single argument, categoryId, decides data-class equality.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDetailRoute(val categoryId: String)
