package app.listings

import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.SyncStatus
import com.calvatix.shared.repositories.FavoriteInsert
import com.calvatix.shared.repositories.FavoriteRecord

import app.data.ImageCacheStore
import app.data.ListingImageUploader
import app.data.SupabaseHolder
import app.data.SupabaseListingRepository

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

/**
 * Repositorio de anuncios y favoritos (persistencia remota vía Supabase; estado en memoria vía StateFlow).
 */
class ListingRepository(
    private val imageUploader: ListingImageUploader = ListingImageUploader(),
    private val supabaseRepository: SupabaseListingRepository = SupabaseListingRepository()
) {

    /** Runs the pending-listing sync in the background, beyond the screen that started it. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val syncMutex = Mutex()

    private val client: SupabaseClient = SupabaseHolder.getSupabaseClient()

    private val _favoritesState = MutableStateFlow<Set<String>>(emptySet())
    val favoritesState: StateFlow<Set<String>> = _favoritesState.asStateFlow()

    private val _listingsState = MutableStateFlow<List<Listing>>(emptyList())
    val listingsState: StateFlow<List<Listing>> = _listingsState.asStateFlow()

    /**
     * Guarda el favorito en la tabla `favorites`. Si tiene éxito, actualiza el StateFlow.
     */
    suspend fun addFavorite(userId: String, listingId: String): Result<Unit> {
        return try {
            val favoriteInsert = FavoriteInsert(userId = userId, listingId = listingId)
            client.from("favorites").insert(listOf(favoriteInsert))
            // The id is added to the set only after the insert returns without throwing; on
            // failure the state stays unchanged.
            _favoritesState.value = _favoritesState.value + listingId
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Carga los anuncios guardados como favoritos (SET) desde favorites y datos de listings_with_owner;
     * publica en [listingsState]. Si no hay favoritos, publica lista vacía.
     */
    suspend fun loadFavorites(userId: String): Result<List<Listing>> {
        return try {
            val favoriteRows = client.from("favorites")
                .select {
                    filter { eq("user_id", userId) }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<FavoriteRecord>()
            // toSet collapses duplicate rows for the same listing into one id.
            val listingIds = favoriteRows.map { it.listingId }.toSet()
            // The favorite ids are published before the listings query, so if that query throws,
            // favoritesState is already updated while listingsState keeps its previous list.
            _favoritesState.value = listingIds
            // With no favorites the second query is skipped and an empty list is published, so the
            // filter never receives an empty id list.
            if (listingIds.isEmpty()) {
                _listingsState.value = emptyList()
                return Result.success(emptyList())
            }
            // The listings come back in the order the server returns them; the created_at order of
            // the favorites is not applied here.
            val listings = client.from("listings_with_owner")
                .select { filter { isIn("id", listingIds.toList()) } }
                .decodeList<Listing>()
            _listingsState.value = listings
            Result.success(listings)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Elimina el favorito (delete en `favorites`). Si tiene éxito, actualiza [favoritesState] quitando el id
     * y lo quita también de [listingsState].
     */
    suspend fun removeFavorite(userId: String, listingId: String): Result<Unit> {
        return try {
            client.from("favorites").delete {
                filter { eq("user_id", userId) }
                // Both filters apply together, so only this user's row for this listing is
                // deleted.
                filter { eq("listing_id", listingId) }
            }
            _favoritesState.value = _favoritesState.value - listingId
            // The listing is also removed from the loaded list, whereas addFavorite leaves
            // listingsState untouched.
            _listingsState.value = _listingsState.value.filterNot { it.id == listingId }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Alterna el favorito: si ya existe lo elimina y devuelve false; si no, lo añade y devuelve true.
     */
    suspend fun toggleFavorite(userId: String, listingId: String): Result<Boolean> {
        // The choice between add and remove uses only the in-memory set, not the table, so it is
        // only accurate after loadFavorites has filled favoritesState.
        val isCurrentlyFavorite = _favoritesState.value.contains(listingId)
        return if (!isCurrentlyFavorite) {
            addFavorite(userId, listingId).map { true }
        } else {
            removeFavorite(userId, listingId).map { false }
        }
    }

    /** Clears the favourites of the signed-out user. */
    fun clearFavorites() {
        _favoritesState.value = emptySet()
        _listingsState.value = emptyList()
    }

    /**
     * Sends every pending listing that is due (see [PendingListings.getRetryable]) to the backend,
     * one after the other. Two calls never run at the same time.
     */
    suspend fun syncPendingListings() {
        syncMutex.withLock {
            val retryable = PendingListings.getRetryable()
            println("[ListingRepository] syncPendingListings: ${retryable.size} to sync")
            for (pending in retryable) {
                syncListing(pending)
            }
        }
    }

    /**
     * Uploads the cached photos of [pending], creates the listing with their URLs and removes the
     * pending entry with its cached photos. On failure the entry is marked FAILED with the error,
     * the attempt time and one more retry counted; photos already uploaded are kept for the retry.
     * Returns true when the listing was created.
     */
    suspend fun syncListing(pending: PendingListing): Boolean {
        PendingListings.updateListing(pending.copy(status = SyncStatus.SYNCING))
        var imageUrls = pending.uploadedImageUrls
        return try {
            if (imageUrls == null) {
                val key = pending.localId
                @Suppress("UNCHECKED_CAST")
                val cached = ImageCacheStore.loadImages(key) as List<ByteArray>
                imageUrls = if (cached.isEmpty()) emptyList() else {
                    imageUploader.uploadImages(cached, key) { }.getOrThrow()
                }
            }
            val created = supabaseRepository.createListing(
                pending.listing.copy(imageNames = imageUrls.ifEmpty { null })
            ).getOrThrow()
            PendingListings.deleteListing(pending.localId)
            println("[ListingRepository] Synced pending listing ${pending.localId} -> ${created.id}")
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println("[ListingRepository] Sync failed for ${pending.localId}: ${e.message}")
            PendingListings.updateListing(
                pending.copy(
                    status = SyncStatus.FAILED,
                    retryCount = pending.retryCount + 1,
                    lastAttemptMs = Clock.System.now().toEpochMilliseconds(),
                    errorMessage = e.message,
                    uploadedImageUrls = imageUrls
                )
            )
            false
        }
    }
}
