/*
 * It has no @Serializable, so kotlinx.serialization cannot store it the way SyncStatus is stored.
 */
package com.calvatix.shared.models

/**
 * Status shown on a pending listing card in My Listings: being sent, failed, or waiting for
 * moderation.
 */
enum class PendingListingStatus {
    UPLOADING,
    FAILED,
    PENDING_MODERATION
}
