/*
 * Serializable route whose single argument, conversationId, decides data-class equality.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoute(val conversationId: String)
