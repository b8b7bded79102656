/*
 * The StateFlow is the in-memory copy of the choice and the platform store is the lasting one.
 * save writes both together, so a restart reads back the last city chosen.
 */
package app.binder

import app.listings.ProfileRepository
import com.calvatix.shared.models.City
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import platform.createPreferenceStore

/**
 * The city the user chose, kept on the device; [saveSelectedCity] also saves it as the signed-in
 * user's preferred city.
 */
class PreferenceStore(private val profileRepository: ProfileRepository) {
    private val storage = createPreferenceStore()
    /**
     * A stored id that City.findById does not resolve falls back to City.default.
     */
    private val _selectedCity = MutableStateFlow(City.findById(storage.getString(SELECTED_CITY_KEY) ?: "") ?: City.default)
    val selectedCity: StateFlow<City> = _selectedCity.asStateFlow()

    fun save(city: City) {
        _selectedCity.value = city
        storage.putString(SELECTED_CITY_KEY, city.id)
    }

    suspend fun saveSelectedCity(city: City) {
        // The local save comes first and completes whatever the backend call then returns.
        save(city)
        profileRepository.savePreferredCity(city.id)
    }

    private companion object {
        const val SELECTED_CITY_KEY = "selected_city_id"
    }
}
