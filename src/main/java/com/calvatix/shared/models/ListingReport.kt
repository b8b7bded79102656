package com.calvatix.shared.models

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of listing_reports. status stays a plain string ("pending", "reviewed", "resolved",
 * "dismissed") as the screens compare it; listingTitle is empty when the report was sent
 * without one.
 */
@Serializable
data class ListingReport(
    val id: String,
    @SerialName("listing_id") val listingId: String,
    @SerialName("reporter_id") val reporterId: String,
    val reason: ReportReason,
    val comment: String? = null,
    @SerialName("listing_title") val listingTitle: String = "",
    val status: String = "pending",
    @SerialName("created_at") val createdAt: Instant,
    @SerialName("reviewed_by") val reviewedBy: String? = null,
    @SerialName("reviewed_at") val reviewedAt: Instant? = null
) {
    /** Label of the reason for display. */
    val reasonText: String
        get() = reason.displayName
}
