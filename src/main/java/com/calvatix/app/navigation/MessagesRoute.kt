/*
 * Serializable singleton with no fields, so it always encodes to one fixed value.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MessagesRoute
