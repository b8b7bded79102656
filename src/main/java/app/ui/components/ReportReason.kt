package app.ui.components

/**
 * One reason chip of the report sheet: the key sent to the backend, an emoji and the shown label.
 */
data class ReportReason(val key: String, val icon: String, val label: String)
