/*
 * Serializable singleton route; equality needs only the same class, the hash is a constant, and
 * toString gives its name.
 */
package com.calvatix.app.navigation

import kotlinx.serialization.Serializable

@Serializable
object AuthRoute {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }
    override fun hashCode(): Int {
        return -1227104463
    }
    override fun toString(): String = "AuthRoute"
}
