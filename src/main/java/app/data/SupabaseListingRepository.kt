/*
 * Wraps one shared Supabase client in suspend calls for listings, listing reports, support
 * tickets, admin checks, user preferences and push device tokens. Most methods build a PostgREST
 * query against a table or the listings_with_owner view, decode the rows into shared models and
 * return them in a Result, catching any exception as a failure. The two count methods return 0 on
 * error, and isAdmin returns false. The public listing reads keep only APPROVED rows and sort
 * newest first. A location that City.findById recognises is widened to four spellings of that
 * city. The admin review methods need a signed-in user from client.auth, whose id is stored as the
 * reviewer.
 */
package app.data

import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.City
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import com.calvatix.shared.models.ModerationStatus
import com.calvatix.shared.models.SupportTicket
import com.calvatix.shared.services.ListingUpdatePayload
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import io.ktor.client.call.body
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonElement

/**
 * Holds no state besides the client, so one instance can serve any caller; each method is an
 * independent request or short sequence of requests.
 */
class SupabaseListingRepository {
    @JvmField
    val client = SupabaseHolder.getSupabaseClient()

    /**
     * Logs the attempt, inserts, and returns the stored row or the caught exception.
     */
    suspend fun createListing(listing: Listing): Result<Listing> {
        println("[Listing] createListing: title=${listing.title}, ownerId=${listing.ownerID}, category=${listing.category}")
        return try {
            // New listings are stored as already approved
            val approvedListing = listing.copy(moderationStatus = ModerationStatus.APPROVED)
            // select() makes the insert return the stored row, so the result carries values the
            // database fills in, such as the id logged below.
            val result = client.from("listings")
                .insert(approvedListing) { select() }
                .decodeSingle<Listing>()
            println("[Listing] createListing SUCCESS: id=${result.id}")
            Result.success(result)
        } catch (e: Exception) {
            println("[Listing] createListing ERROR: ${e.message}")
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * location may be a city id or free text. When City.findById knows it, the or-group matches
     * rows stored under the id, English name, Chinese name or name field. Otherwise only an exact
     * match on the given string counts, so an unknown "x" yields rows whose location is exactly
     * "x".
     */
    suspend fun getListingsByCategory(category: CategoryType, location: String): Result<List<Listing>> {
        return try {
            val city = City.findById(location)
            val result = client.from("listings_with_owner")
                .select {
                    // Top-level conditions in this filter block are combined with AND, so
                    // moderation, category and the location group must all hold.
                    filter {
                        eq("moderation_status", ModerationStatus.APPROVED.name)
                        eq("category", category.name)
                        if (city == null) {
                            eq("location", location)
                        } else {
                            or {
                                eq("location", city.id)
                                eq("location", city.nameEn)
                                eq("location", city.nameCn)
                                eq("location", city.name)
                            }
                        }
                    }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same location rule as getListingsByCategory, but across all categories and capped at limit
     * rows, newest first.
     */
    suspend fun getListingsForLocation(location: String, limit: Int): Result<List<Listing>> {
        return try {
            val city = City.findById(location)
            val result = client.from("listings_with_owner")
                .select {
                    filter {
                        eq("moderation_status", ModerationStatus.APPROVED.name)
                        if (city == null) {
                            eq("location", location)
                        } else {
                            or {
                                eq("location", city.id)
                                eq("location", city.nameEn)
                                eq("location", city.nameCn)
                                eq("location", city.name)
                            }
                        }
                    }
                    order("created_at", Order.DESCENDING)
                    // The builder takes a Long, so the Int is widened.
                    limit(limit.toLong())
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Ignores location entirely and returns the newest approved listings, up to limit.
     */
    suspend fun getLatestListings(limit: Int): Result<List<Listing>> {
        return try {
            val result = client.from("listings_with_owner")
                .select {
                    filter {
                        eq("moderation_status", ModerationStatus.APPROVED.name)
                    }
                    order("created_at", Order.DESCENDING)
                    limit(limit.toLong())
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Like its neighbours this function returns query or decode errors as a failure instead of
     * throwing them to the caller.
     */
    suspend fun searchListings(query: String, location: String): Result<List<Listing>> {
        // A blank query returns an empty list without a request; otherwise the pattern would
        // become "%%" and match every listing in the city.
        if (query.isBlank()) return Result.success(emptyList())
        val city = City.findById(location)
        return try {
            val result = client.from("listings_with_owner")
                .select {
                    filter {
                        eq("moderation_status", ModerationStatus.APPROVED.name)
                        if (city == null) {
                            eq("location", location)
                        } else {
                            or {
                                eq("location", city.id)
                                eq("location", city.nameEn)
                                eq("location", city.nameCn)
                                eq("location", city.name)
                            }
                        }
                        // Inside and(...): a second top-level or would replace the city's or.
                        and {
                            or {
                                // Case-insensitive substring match: the query "bike" becomes
                                // "%bike%" on title or description. A % or _ inside the user's
                                // text also acts as a pattern character.
                                ilike("title", "%$query%")
                                ilike("description", "%$query%")
                            }
                        }
                    }
                    order("created_at", Order.DESCENDING)
                    // Search results are capped at 50 regardless of how many match.
                    limit(50)
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Only the editable fields in ListingUpdatePayload are sent, so moderation status and owner
     * stay as stored.
     */
    suspend fun updateListing(listing: Listing): Result<Listing> {
        return try {
            // A listing with no id fails before any request; the early return leaves the whole
            // function, not just the try block.
            val id = listing.id ?: return Result.failure(Exception("Listing ID is required for update"))
            // Enum fields are sent by name, and the price period is lowercased. The listing's
            // imageNames go into the payload's imageUrls field.
            val payload = ListingUpdatePayload(
                title = listing.title,
                description = listing.description,
                priceAmount = listing.priceAmount,
                pricePeriod = listing.pricePeriod?.name?.lowercase(),
                location = listing.location,
                category = listing.category.name,
                workSubcategory = listing.workSubcategory?.name,
                housingSubcategory = listing.housingSubcategory?.name,
                imageUrls = listing.imageNames
            )
            // The id filter limits the update to one row, and select() returns that row after the
            // change so the caller gets the stored values.
            val result = client.from("listings").update(payload) {
                filter {
                    eq("id", id)
                }
                select()
            }.decodeSingle<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * No moderation filter is applied. Rows come back newest first, not in the order of ids.
     */
    suspend fun getListingsByIds(ids: List<String>): Result<List<Listing>> {
        return try {
            // An empty id list returns an empty result without a request.
            if (ids.isEmpty()) return Result.success(emptyList())
            val result = client.from("listings_with_owner")
                .select {
                    filter {
                        isIn("id", ids)
                    }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Report functions
    suspend fun reportListing(
        listingId: String,
        reporterId: String,
        reason: String,
        comment: String?,
        listingTitle: String?
    ): Result<Unit> {
        return try {
            // Optional values are added only when non-null, so a missing comment or title is left
            // out of the insert rather than sent as null.
            val report = buildMap {
                put("listing_id", listingId)
                put("reporter_id", reporterId)
                put("reason", reason)
                comment?.let { put("comment", it) }
                listingTitle?.let { put("listing_title", it) }
            }
            // No select() is chained, so nothing is decoded and success only means the insert did
            // not throw.
            client.from("listing_reports")
                .insert(report)
            Result.success(Unit)
        } catch (e: Exception) {
            println("reportListing error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Returns every report this reporter filed, newest first, in any status.
     */
    suspend fun getUserReports(reporterId: String): Result<List<ListingReport>> {
        return try {
            val result = client.from("listing_reports")
                .select {
                    filter {
                        eq("reporter_id", reporterId)
                    }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<ListingReport>()
            Result.success(result)
        } catch (e: Exception) {
            println("getUserReports error: ${e.message}")
            Result.failure(e)
        }
    }

    // Check if current user is admin by querying the admins table
    suspend fun isAdmin(): Boolean {
        return try {
            // With no signed-in session the answer is false and no query is sent.
            val userId = client.auth.currentUserOrNull()?.id
            println("isAdmin: checking for userId=$userId")
            if (userId == null) {
                println("isAdmin: no authenticated user")
                return false
            }
            
            // The filter only lets through the admins row whose user_id equals the current user,
            // so a non-empty response means the user is listed.
            val result = client.from("admins")
                .select {
                    filter {
                        eq("user_id", userId)
                    }
                }
            
            // The raw JSON text is searched for the id string rather than decoded. An empty array
            // "[]" never contains it, so non-admins get false. Any error, including a network
            // failure, also yields false and looks the same as "not an admin".
            val data = result.data
            println("isAdmin: response data=$data")
            data.contains(userId)
        } catch (e: Exception) {
            println("isAdmin error: ${e.message}")
            false
        }
    }

    suspend fun deleteAccount(): Result<Unit> {
        return try {
            // Calls the delete-account edge function with no body; all deletion work happens
            // there.
            val response = client.functions.invoke(
                function = "delete-account"
            )
            // Any 2xx status counts as success. Otherwise the response body is read as text for
            // the error message, falling back to "Unknown error" if reading it throws.
            if (response.status.value in 200..299) {
                Result.success(Unit)
            } else {
                val errorBody = try { response.body<String>() } catch (_: Exception) { "Unknown error" }
                Result.failure(Exception("Failed to delete account: $errorBody"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun updatePreferredCity(userId: String, cityId: String): Result<Unit> {
        return try {
            println("updatePreferredCity: userId=$userId, cityId=$cityId")
            // Only the preferred_city column is written, for the users row whose id matches; other
            // columns stay unchanged.
            val updatePayload = mapOf("preferred_city" to cityId)
            client.from("users")
                .update(updatePayload) { filter { eq("id", userId) } }
            
            println("updatePreferredCity: success")
            Result.success(Unit)
        } catch (e: Exception) {
            println("updatePreferredCity error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Loads every row of users, newest first, with no limit or paging.
     */
    suspend fun getAllUsers(): Result<List<AdminUser>> {
        return try {
            val result = client.from("users")
                .select {
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<AdminUser>()
            Result.success(result)
        } catch (e: Exception) {
            println("getAllUsers error: ${e.message}")
            Result.failure(e)
        }
    }

    // Support Tickets
    suspend fun createSupportTicket(userId: String, category: String, message: String): Result<Unit> {
        return try {
            // Only user, category and message are sent; status is not part of the insert.
            val ticket = mapOf(
                "user_id" to userId,
                "category" to category,
                "message" to message
            )
            client.from("support_tickets")
                .insert(ticket)
            Result.success(Unit)
        } catch (e: Exception) {
            println("createSupportTicket error: ${e.message}")
            Result.failure(e)
        }
    }

    suspend fun getSupportTickets(): Result<List<SupportTicket>> {
        return try {
            val result = client.from("support_tickets")
                .select {
                    // Excludes only "closed", so tickets in "open", "resolved" or any other status
                    // are listed.
                    filter { neq("status", "closed") }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<SupportTicket>()
            Result.success(result)
        } catch (e: Exception) {
            println("getSupportTickets error: ${e.message}")
            Result.failure(e)
        }
    }

    suspend fun countOpenSupportTickets(): Int {
        return try {
            // Downloads every open ticket and counts them on the client. Decoding as generic maps
            // accepts any column set. On error the count is 0, which looks the same as having no
            // open tickets.
            val result = client.from("support_tickets")
                .select {
                    filter { eq("status", "open") }
                }
                .decodeList<Map<String, JsonElement>>()
            result.size
        } catch (e: Exception) {
            0
        }
    }

    suspend fun updateSupportTicketStatus(ticketId: String, status: String): Result<Unit> {
        return try {
            val updateMap = mutableMapOf<String, String>(
                "status" to status
            )
            // resolved_at is stamped only for "resolved" or "closed". Other statuses leave any
            // existing resolved_at untouched. The Instant's toString gives an ISO-8601 UTC
            // timestamp.
            if (status == "resolved" || status == "closed") {
                updateMap["resolved_at"] = kotlinx.datetime.Clock.System.now().toString()
            }
            
            client.from("support_tickets")
                .update(updateMap) { filter { eq("id", ticketId) } }
            Result.success(Unit)
        } catch (e: Exception) {
            println("updateSupportTicketStatus error: ${e.message}")
            Result.failure(e)
        }
    }

    // Admin functions
    suspend fun getPendingReports(): Result<List<ListingReport>> {
        return try {
            val result = client.from("listing_reports")
                .select {
                    // Only reports still in "pending" are returned, newest first; dismissed and
                    // resolved ones drop out.
                    filter { eq("status", "pending") }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<ListingReport>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun countPendingReports(): Int {
        return try {
            val result = client.from("listing_reports")
                .select {
                    // Counted like the open tickets: all pending rows are fetched and their number
                    // returned, with 0 on error.
                    filter { eq("status", "pending") }
                }
                .decodeList<Map<String, JsonElement>>()
            result.size
        } catch (e: Exception) {
            0
        }
    }

    suspend fun getListingsForAdmin(ids: List<String>): Result<List<Listing>> {
        return try {
            if (ids.isEmpty()) return Result.success(emptyList())
            // Reads the base listings table rather than the view, with no moderation filter and no
            // ordering, so the admin sees the listing whatever its state.
            val result = client.from("listings")
                .select {
                    filter {
                        isIn("id", ids)
                    }
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            println("getListingsForAdmin error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * No moderation filter here: the owner sees their own listings in
     * every moderation state.
     */
    suspend fun getListingsByOwner(ownerId: String): Result<List<Listing>> {
        return try {
            // Reads the view, so owner details are included as for the public reads.
            val result = client.from("listings_with_owner")
                .select {
                    filter {
                        eq("owner_id", ownerId)
                    }
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<Listing>()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun dismissReport(reportId: String): Result<Unit> {
        return try {
            // The signed-in user is required because their id is stored as reviewed_by.
            val currentUserId = client.auth.currentUserOrNull()?.id
            println("dismissReport: userId=$currentUserId, reportId=$reportId")
            if (currentUserId == null) {
                println("dismissReport: Not logged in")
                return Result.failure(Exception("Not logged in"))
            }
            
            // Only the report changes on dismissal; the reported listing stays as it is.
            println("dismissReport: Updating report status to dismissed")
            // Update report status
            client.from("listing_reports")
                .update(mapOf(
                    "status" to "dismissed",
                    "reviewed_by" to currentUserId,
                    "reviewed_at" to Clock.System.now().toString()
                )) {
                    filter { eq("id", reportId) }
                }
            println("dismissReport: Report updated successfully")
            
            Result.success(Unit)
        } catch (e: Exception) {
            println("dismissReport error: ${e.message}")
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun resolveReport(reportId: String, listingId: String): Result<Unit> {
        return try {
            // Both the listing change and the report change are attributed to the signed-in user,
            // so the call fails early without one.
            val currentUserId = client.auth.currentUserOrNull()?.id
            println("resolveReport: userId=$currentUserId, reportId=$reportId, listingId=$listingId")
            if (currentUserId == null) {
                println("resolveReport: Not logged in")
                return Result.failure(Exception("Not logged in"))
            }
            
            // Soft delete the listing
            println("resolveReport: Soft deleting listing $listingId")
            // The listing is hidden by stamping deleted_at rather than deleting the row.
            client.from("listings")
                .update(mapOf("deleted_at" to Clock.System.now().toString())) {
                    filter { eq("id", listingId) }
                }
            println("resolveReport: Listing soft deleted")
            
            // These are two separate requests. If this second one throws, the listing stays
            // soft-deleted, the report stays pending, and the failure is returned.
            println("resolveReport: Updating report status to resolved")
            // Update report status
            client.from("listing_reports")
                .update(mapOf(
                    "status" to "resolved",
                    "reviewed_by" to currentUserId,
                    "reviewed_at" to Clock.System.now().toString()
                )) {
                    filter { eq("id", reportId) }
                }
            println("resolveReport: Report updated successfully")
            
            Result.success(Unit)
        } catch (e: Exception) {
            println("resolveReport error: ${e.message}")
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Stores one row per user and token, stamped with the current time.
     */
    suspend fun registerDeviceToken(userId: String, token: String, platform: String): Result<Unit> {
        return try {
            val record = mapOf(
                "user_id" to userId,
                "token" to token,
                "platform" to platform,
                "updated_at" to Clock.System.now().toString()
            )
            // Upserting on the user_id,token pair means re-registering the same token updates its
            // platform and updated_at instead of adding a duplicate row.
            client.from("device_tokens")
                .upsert(record) { onConflict = "user_id,token" }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
