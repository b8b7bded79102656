/*
 * Reads the signed-in user from the Supabase auth plugin and hands profile writes to
 * SupabaseListingRepository with that user's id.
 */
package app.listings

import app.data.SupabaseHolder
import app.data.SupabaseListingRepository
import io.github.jan.supabase.auth.auth

/**
 * The user's profile settings kept on the backend; for now the preferred city, which is saved for
 * a signed-in user when a city is chosen.
 */
class ProfileRepository(private val supabaseRepository: SupabaseListingRepository) {

    /** Saves [cityId] as the preferred city of the signed-in user; signed out, nothing is sent. */
    suspend fun savePreferredCity(cityId: String): Result<Unit> {
        // Being signed out counts as success, so callers cannot tell it apart from a saved city.
        val userId = SupabaseHolder.getSupabaseClient().auth.currentUserOrNull()?.id
            ?: return Result.success(Unit)
        return supabaseRepository.updatePreferredCity(userId, cityId)
    }
}
