/*
 * Data object marked serializable; having no fields, it holds no state at all.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

/**
 * Being a data object, its toString gives the plain name ProfileRoute.
 */
@Serializable
data object ProfileRoute
