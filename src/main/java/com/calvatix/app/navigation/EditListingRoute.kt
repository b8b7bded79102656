package com.calvatix.app.navigation

import c9.Serializable2

/**
 * Equality and hashing depend only on listingId; an empty id is accepted.
 */
@Serializable2
data class EditListingRoute(val listingId: String)
