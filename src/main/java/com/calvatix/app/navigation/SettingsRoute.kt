package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

/**
 * Field-free serializable singleton whose single instance is shared by every use.
 */
@Serializable
data object SettingsRoute
