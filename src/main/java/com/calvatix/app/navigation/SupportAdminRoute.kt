package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable data object with no properties; its one instance always compares equal.
 */
@Serializable
data object SupportAdminRoute
