/*
 * Serializable value whose categoryId may be left out, in which case it is null.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PostAdRoute(val categoryId: String? = null)
