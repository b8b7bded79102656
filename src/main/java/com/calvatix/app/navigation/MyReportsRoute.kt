/*
 * Serializable data object without properties, so equality and encoding never vary.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MyReportsRoute
