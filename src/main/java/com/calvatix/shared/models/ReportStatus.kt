/*
 * States a report can take during review, named in lowercase.
 */
package com.calvatix.shared.models

enum class ReportStatus {
    pending, reviewed, resolved, dismissed
}
