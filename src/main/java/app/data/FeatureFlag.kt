/*
 * Holds whether a feature is on and its optional minimum version.
 */
package app.data

data class FeatureFlag(val enabled: Boolean, val minVersion: String?)
