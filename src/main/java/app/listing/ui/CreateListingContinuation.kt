/*
 * Carries the values collected by a listing form and applies them in one of two suspend paths.
 * submit edits the Listing held in listingState: it uploads any newly picked images, copies the
 * form values into that listing, saves it remotely and, on success, refreshes data and publishes
 * the result. createLocally builds a new Listing, caches its images under a random local id,
 * queues it in PendingListings and starts a sync without waiting for it.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.data.ImageCacheStore
import app.data.ImageCompressor
import app.listings.PendingListings
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.SyncStatus
import com.calvatix.shared.models.WorkSubcategory
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * extraState must be a MutableState<Boolean> for submit and a String location for createLocally,
 * and listingState must hold a Listing before submit runs; a wrong type fails with a
 * ClassCastException at the cast.
 */
internal class CreateListingContinuation(
    val images: List<ByteArray>,
    val repository: AppViewModel,
    val title: String,
    val description: String,
    val price: Double?,
    val pricePeriod: PricePeriod?,
    val location: String,
    val category: CategoryType,
    val workSubcategory: WorkSubcategory?,
    val housingSubcategory: HousingSubcategory?,
    val listingsSubcategory: ListingsSubcategory?,
    val foodSubcategory: FoodSubcategory?,
    val isLoading: MutableState<Boolean>,
    val listingState: MutableState<Any?>,
    val saveResultState: MutableState<Any?>,
    val extraState: Any
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun submit() {
        isLoading.value = true
        val imageNames = if (images.isNotEmpty()) {
            val compressed = images.map { bytes ->
                ImageCompressor.compress(bytes)
            }

            // Current time in milliseconds, passed along with the upload
            val timestamp = Clock.System.now().toEpochMilliseconds().toString()

            // Upload the compressed images
            val uploadResult = repository.imageUploader.uploadImages(compressed, timestamp) { }
            val uploadedImages = uploadResult.getOrNull()

            // A failed upload yields null here and falls back to the existing names, so three
            // picked images and a network error leave the old images in place instead of clearing
            // them.
            uploadedImages ?: (listingState.value as Listing).imageNames.orEmpty()
        } else {
            (listingState.value as Listing).imageNames.orEmpty()
        }

        // Fields not listed, such as the id, come from the listing being edited; an empty name
        // list is stored as null rather than as an empty list.
        val updatedListing = (listingState.value as Listing).copy(
            title = title,
            description = description,
            location = location,
            priceAmount = price,
            pricePeriod = pricePeriod,
            category = category,
            workSubcategory = workSubcategory,
            housingSubcategory = housingSubcategory,
            listingsSubcategory = listingsSubcategory,
            foodSubcategory = foodSubcategory,
            imageNames = imageNames.ifEmpty { null },
        )
        val result = repository.supabaseRepository.updateListing(updatedListing)
        // Cleared on both outcomes; a failed save publishes nothing else and shows no error.
        isLoading.value = false

        val createdListing = result.getOrNull()

        // Only a successful save refreshes data and reports the result
        if (result.isSuccess) {
            // refreshData is launched on the view model's scope and not awaited, so the results
            // below are set before that reload ends.
            repository.scope.launch {
                repository.refreshData()
            }
            repository.refreshListings()

            // Prefers the listing the server returned, else the locally built copy.
            saveResultState.value = createdListing ?: updatedListing
            (extraState as MutableState<Boolean>).value = true
        }
    }

    suspend fun createLocally() {
        isLoading.value = true

        // Compress images for offline storage
        val compressedImages = images.map { bytes ->
            ImageCompressor.compress(bytes)
        }

        // In this mode the text fields hold, in order, the owner id, title, description and location
        val listing = Listing(
            ownerID = title,
            title = description,
            description = location,
            priceAmount = price,
            pricePeriod = pricePeriod,
            location = extraState as String,
            category = category,
            workSubcategory = workSubcategory,
            housingSubcategory = housingSubcategory,
            listingsSubcategory = listingsSubcategory,
            foodSubcategory = foodSubcategory,
            imageNames = null,
        )
        val localId = UUID.randomUUID().toString()
        val timestamp = Clock.System.now().toEpochMilliseconds()
        println("[AppViewModel] createListingLocally: title=${listing.title}, localId=$localId, images=${compressedImages.size}")

        // Cache compressed images locally
        val localImageUrls = if (compressedImages.isNotEmpty()) {
            ImageCacheStore.saveImages(localId, compressedImages)
            // Keys combine the local id and position, e.g. id abc with two images gives abc:0 and
            // abc:1; imageNames stays null since nothing is uploaded yet.
            val imageInfos = compressedImages.mapIndexed { index, _ ->
                "$localId:$index"
            }
            imageInfos
        } else {
            emptyList()
        }

        // Create pending listing object
        val pendingListing = PendingListing(
            localId = localId,
            listing = listing,
            imagePaths = localImageUrls,
            status = SyncStatus.PENDING,
            createdAtMs = timestamp,
        )

        // Save to PendingListingsRepository
        PendingListings.addListing(pendingListing)
        println("[PendingListingsRepo] Saved pending listing: ${pendingListing.localId}")

        // Try to sync immediately
        val listingRepository = repository.listingUploadRepository
        // The entry is already stored as PENDING and this sync is not awaited, so the success
        // message below is shown even if the sync later fails.
        listingRepository.scope.launch {
            listingRepository.syncPendingListings()
        }

        isLoading.value = false
        // For WORK, POSITIONS and RESUMES get their own texts, a null subcategory gets the generic
        // one and other work subcategories a third; all other categories get the generic text.
        val successMessage = when (category) {
            CategoryType.WORK -> when (workSubcategory) {
                WorkSubcategory.POSITIONS -> "Вакансия опубликована!"
                WorkSubcategory.RESUMES -> "Резюме опубликовано!"
                null -> "Объявление опубликовано!"
                else -> "Подработка опубликована!"
            }
            else -> "Объявление опубликовано!"
        }
        listingState.value = successMessage
        saveResultState.value = true
    }
}
