package app.listings

import app.data.ImageCacheStore
import clock.ClockSource
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.SyncStatus
import flow.FlowHolder
import flow.StateFlows
import serializers.ArrayListSerializer
import settings.PreferenceSettings
import support.Builders
import time.Timestamp

object PendingListings {

    val storage: PreferenceSettings = Builders.settings()
    val json = Builders.json(ConfigBlock(0))

    val _listState = StateFlows.mutableStateFlow(emptyList<PendingListing>())

    val listHolder = FlowHolder(
        _listState
    )

    init {
        try {
            // The storage key carries a version suffix; a payload saved under another key is not
            // read.
            val data = storage.getString("pending_listings_v1")
            if (data != null) {
                val list = json.decode(data, ArrayListSerializer(PendingListing.serializer(), 0)) as List<PendingListing>
                _listState.update(list)
                println("[PendingListingsRepo] Loaded ${list.size} pending listings from storage")
            }
        } catch (e: Exception) {
            println("[PendingListingsRepo] Failed to load from storage: ${e.message}")
            _listState.updateState(null, emptyList<PendingListing>())
        }

        // Clean up expired listings on startup
        val now = Timestamp(ClockSource.now("instant(...)")).toEpochMillis()
        // Works on a copy and publishes it in one update, so observers never see a half-cleaned
        // list.
        val all = _listState.value.toMutableList()
        val expiredListings = all.filter { it.isExpired(now) }
        if (expiredListings.isNotEmpty()) {
            for (listing in expiredListings) {
                // Cached images are dropped before the listings are removed, while their local ids
                // are still at hand.
                ImageCacheStore.settings.remove("pending_images_${listing.localId}")
                println("[ImageCacheService] Deleted cached images for ${listing.localId}")
            }
            all.removeAll(ExpiryPredicate(now) as (PendingListing) -> Boolean)
            _listState.updateState(null, all)
            // Saves only when something expired, so a startup with no expired listings makes no
            // write.
            save()
            println("[PendingListingsRepo] Cleaned up ${expiredListings.size} expired pending listings")
        }

        // Reset listings stuck in the syncing state
        var didFix = false
        // Reads the state again, so listings removed as expired above are not revisited.
        val fixed = _listState.value.toMutableList()
        var i = 0
        // i follows the position of index in the list so the copy replaces it in place.
        for (index in fixed) {
            if (index.status == SyncStatus.SYNCING) {
                fixed[i] = index.copy(status = SyncStatus.PENDING)
                println("[PendingListingsRepo] Reset stuck syncing: ${index.localId}")
                didFix = true
            }
            i++
        }
        if (didFix) {
            _listState.updateState(null, fixed)
            save()
        }
    }

    fun save() {
        try {
            val data = json.encode(ArrayListSerializer(PendingListing.serializer(), 0), _listState.value)
            storage.putString("pending_listings_v1", data)
        } catch (e: Exception) {
            println("[PendingListingsRepo] Failed to save to storage: ${e.message}")
        }
    }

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
        // An unknown local id changes nothing: no update, no save and no log.
        if (index >= 0) {
            list[index] = pendingListing
            _listState.updateState(null, list)
            save()
            println("[PendingListingsRepo] Updated pending listing: ${pendingListing.localId} -> ${pendingListing.status}")
        }
    }

    fun deleteListing(localId: String) {
        val list = _listState.value.toMutableList()
        // Removes every entry with this id, not just the first one.
        list.removeAll(LocalIdBlock(localId, 0) as (PendingListing) -> Boolean)
        _listState.updateState(null, list)
        save()
        // Images are removed even when no listing matched the id.
        ImageCacheStore.settings.remove("pending_images_${localId}")
        println("[ImageCacheService] Deleted cached images for $localId")
        println("[PendingListingsRepo] Deleted pending listing: $localId")
    }

    fun findByLocalId(localId: String): PendingListing? {
        val iterable: Iterable<PendingListing> = _listState.value
        return iterable.firstOrNull { it.localId == localId }
    }

    fun getRetryable(): ArrayList<PendingListing> {
        val now = Timestamp(ClockSource.now("instant(...)")).toEpochMillis()
        return _listState.value.filterTo(
            ArrayList(),
            { it.status == SyncStatus.PENDING && it.canRetry(now) })
    }
}
