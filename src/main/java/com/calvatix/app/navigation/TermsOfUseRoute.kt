package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable data object carrying no arguments; only one instance ever exists.
 */
@Serializable
data object TermsOfUseRoute
