/*
 * Keeps the queue of pending listings in a StateFlow and stores it as one JSON string under
 * "pending_listings_v1" in the default shared preferences. The first access to the object runs
 * `init`, which needs `AppHolder.appContext` to be non-null. `init` loads the queue, removes
 * expired listings and their cached images, and turns SYNCING entries back to PENDING. Each
 * mutator builds a new list, assigns it to `_listState` and then calls `save()`, so memory and
 * storage stay in step.
 */
package app.listings

import app.data.ImageCacheStore
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.SyncStatus
import android.preference.PreferenceManager
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import t3.AppHolder

object PendingListings {

    // The app's default preferences file, the one the no-argument Settings() of the library opens.
    val storage: Settings = SharedPreferencesSettings(PreferenceManager.getDefaultSharedPreferences(AppHolder.appContext!!))
    /**
     * Ignoring unknown keys lets stored entries that carry extra fields still decode.
     */
    val json = Json { ConfigBlock(0).invoke(this) }

    /**
     * Mutators assign a new list instead of changing this one. StateFlow compares values for
     * equality, so handing back the same list instance would emit nothing.
     */
    val _listState = MutableStateFlow(emptyList<PendingListing>())

    val listHolder = (
        _listState
    ).asStateFlow()

    init {
        try {
            // A missing key gives null, so the queue stays empty and nothing is logged.
            val data = storage.getStringOrNull("pending_listings_v1")
            if (data != null) {
                val list = json.decodeFromString(ListSerializer(PendingListing.serializer()), data)
                _listState.value = list
                println("[PendingListingsRepo] Loaded ${list.size} pending listings from storage")
            }
        } catch (e: Exception) {
            println("[PendingListingsRepo] Failed to load from storage: ${e.message}")
            // Any decode failure leaves an empty queue. The stored string stays as it is until a
            // later save overwrites it.
            _listState.value = emptyList<PendingListing>()
        }

        // Clean up expired listings on startup
        val now = Clock.System.now().toEpochMilliseconds()
        val all = _listState.value.toMutableList()
        // One `now` is used for both this filter and the removeAll below, so exactly the listings
        // whose images were dropped are the ones removed.
        val expiredListings = all.filter { it.isExpired(now) }
        if (expiredListings.isNotEmpty()) {
            for (listing in expiredListings) {
                ImageCacheStore.cacheStore.remove("pending_images_${listing.localId}")
                println("[ImageCacheService] Deleted cached images for ${listing.localId}")
            }
            all.removeAll(ExpiryPredicate(now) as (PendingListing) -> Boolean)
            _listState.value = all
            save()
            println("[PendingListingsRepo] Cleaned up ${expiredListings.size} expired pending listings")
        }

        // Reset listings stuck in the syncing state
        var didFix = false
        // Runs on the list left after the expiry cleanup. For example, [a SYNCING, b PENDING]
        // becomes [a PENDING, b PENDING] with a single save.
        val fixed = _listState.value.toMutableList()
        var i = 0
        for (index in fixed) {
            if (index.status == SyncStatus.SYNCING) {
                // Replacing an item by index does not change the list's size, so the loop can go
                // on iterating while it writes.
                fixed[i] = index.copy(status = SyncStatus.PENDING)
                println("[PendingListingsRepo] Reset stuck syncing: ${index.localId}")
                didFix = true
            }
            i++
        }
        if (didFix) {
            _listState.value = fixed
            save()
        }
    }

    /**
     * Writes the whole current list each time. A failure is only logged, and the in-memory state
     * is kept.
     */
    fun save() {
        try {
            val data = json.encodeToString(ListSerializer(PendingListing.serializer()), _listState.value)
            storage.putString("pending_listings_v1", data)
        } catch (e: Exception) {
            println("[PendingListingsRepo] Failed to save to storage: ${e.message}")
        }
    }

    /** Adds a listing to the queue and stores the queue; it is synced by the upload repository. */
    fun addListing(pendingListing: PendingListing) {
        // Does not check for an existing localId, so a duplicate is appended. `updateListing` and
        // `findByLocalId` then act on the first one.
        _listState.value = _listState.value + pendingListing
        save()
    }

    /**
     * Replaces the first listing with the same localId. If none matches, nothing changes, is saved
     * or is logged.
     */
    fun updateListing(pendingListing: PendingListing) {
        val list = _listState.value.toMutableList()
        var i = 0
        var index = -1
        val iter = list.iterator()
        while (iter.hasNext()) {
            if (iter.next().localId == pendingListing.localId) {
                index = i
                break
            }
            i++
        }
        if (index >= 0) {
            list[index] = pendingListing
            _listState.value = list
            save()
            println("[PendingListingsRepo] Updated pending listing: ${pendingListing.localId} -> ${pendingListing.status}")
        }
    }

    fun deleteListing(localId: String) {
        val list = _listState.value.toMutableList()
        // Removes every listing with this localId. The save and the removal of the image cache key
        // happen even when no listing matched.
        list.removeAll { it.localId == localId }
        _listState.value = list
        save()
        ImageCacheStore.cacheStore.remove("pending_images_${localId}")
        println("[ImageCacheService] Deleted cached images for $localId")
        println("[PendingListingsRepo] Deleted pending listing: $localId")
    }

    fun findByLocalId(localId: String): PendingListing? {
        val iterable: Iterable<PendingListing> = _listState.value
        return iterable.firstOrNull { it.localId == localId }
    }

    fun getRetryable(): ArrayList<PendingListing> {
        val now = Clock.System.now().toEpochMilliseconds()
        // Returns only PENDING listings whose `canRetry` holds at the current time, in queue
        // order, in a new ArrayList. SYNCING and other states are left out.
        return _listState.value.filterTo(
            ArrayList(),
            { it.status == SyncStatus.PENDING && it.canRetry(now) })
    }
}
