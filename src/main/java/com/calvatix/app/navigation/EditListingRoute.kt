/*
 * Serializable route whose single argument, listingId, decides data-class equality.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EditListingRoute(val listingId: String)
