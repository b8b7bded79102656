/*
 * Entry names are the stored values, so adding a constant keeps saved data readable, but removing
 * one makes saved listings holding it fail to decode.
 */
package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Sync state of a PendingListing kept on the device. Serialized by constant name in the local
 * store, so renaming an entry breaks saved pending listings.
 */
@Serializable
enum class SyncStatus {
    PENDING,  // Waiting to be sent
    SYNCING,  // Being uploaded now
    SYNCED,   // On the server
    FAILED    // Last attempt failed; may be retried
}
