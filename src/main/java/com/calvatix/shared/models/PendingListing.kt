package com.calvatix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a listing that is waiting to be synced with the server.
 * Retried with exponential backoff.
 */
@Serializable
data class PendingListing(
    val localId: String,
    val listing: Listing,
    val imagePaths: List<String> = emptyList(), // Local file paths to upload
    val status: SyncStatus = SyncStatus.PENDING,
    val retryCount: Int = 0,
    val createdAtMs: Long,
    val lastAttemptMs: Long? = null,
    val errorMessage: String? = null,
    @SerialName("uploaded_image_urls")
    val uploadedImageUrls: List<String>? = null
) {
    companion object {
        const val MAX_RETRIES = 3
        const val BASE_BACKOFF_MS = 1000L

        /**
         * TTL: pending listings expire after 24 hours.
         */
        const val TTL_MS = 24 * 60 * 60 * 1000L // 24 hours
    }

    /**
     * Returns true if this pending listing has expired (older than 24 hours).
     */
    fun isExpired(currentTimeMs: Long): Boolean {
        // Strictly greater, so a listing exactly TTL_MS old (86,400,000 ms) is not yet expired.
        return currentTimeMs - createdAtMs > TTL_MS
    }

    /**
     * Calculate next retry delay using exponential backoff.
     * Delay = BASE_BACKOFF_MS * 2^min(retryCount, 2)
     */
    fun getBackoffDelayMs(): Long {
        // The exponent is capped at 2, so the delay never exceeds 4000 ms; retryCount 0, 1, 2 give
        // 1000, 2000, 4000 ms.
        val exponent = retryCount.coerceAtMost(2)
        return BASE_BACKOFF_MS * (1L shl exponent) // 1s, 2s, 4s
    }

    /**
     * Check if this pending listing is eligible for retry.
     */
    fun canRetry(currentTimeMs: Long): Boolean {
        if (status != SyncStatus.PENDING && status != SyncStatus.FAILED) return false
        // After three counted attempts no further retry is allowed, whatever the elapsed time.
        if (retryCount >= MAX_RETRIES) return false
        // A failed listing becomes eligible again once the backoff has elapsed since its last
        // attempt; one never attempted can retry at once.
        return lastAttemptMs == null || (currentTimeMs - lastAttemptMs) >= getBackoffDelayMs()
    }
}
