package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no fields, so its encoded form never changes.
 */
@Serializable
data object SupportRoute
