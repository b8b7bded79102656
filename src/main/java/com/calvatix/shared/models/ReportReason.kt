package com.calvatix.shared.models

/**
 * Constant names are lowercase, so their default serialized names are the lowercase words.
 */
enum class ReportReason {
    spam, outdated, prohibited, other
}
