/*
 * Serializable singleton carrying no data, so it encodes identically every time.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data object PrivacyPolicyRoute
