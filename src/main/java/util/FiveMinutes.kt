package util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * How long after sending a message may still be edited (Message.canEdit).
 */
val fiveMinutes: Duration = 5.minutes
