/*
 * Field-free serializable singleton; all references point to the same single instance.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MyListingsRoute
