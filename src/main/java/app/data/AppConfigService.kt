/*
 * Reads configuration rows from the app_config table through Supabase and turns them into an
 * AppConfig of per-platform minimum versions, a force-update flag and feature flags. fetchConfig
 * returns the in-memory copy while it is younger than five minutes, otherwise queries and parses
 * again. Any exception during the query or parsing falls back to the last cached value or, if none
 * exists, to built-in defaults.
 */
package app.data

import com.calvatix.shared.services.AppConfigRow
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AppConfigService {
    val supabase: SupabaseClient = SupabaseHolder.getSupabaseClient()
    val jsonFormat = Json { isLenient = true; ignoreUnknownKeys = true }
    private var cachedConfig: AppConfig? = null
    private var lastFetchTime: Long = 0
    private val cacheDurationMs = 300_000 // 5 minutes

    suspend fun fetchConfig(): AppConfig {
        val now = Clock.System.now().toEpochMilliseconds()
        // A call 299,999 ms after the last successful fetch still uses the cache, while one at
        // 300,000 ms refetches; failures leave lastFetchTime untouched, so every later call
        // retries.
        if (cachedConfig != null && (now - lastFetchTime) < cacheDurationMs) {
            return cachedConfig!!
        }

        return try {
            val results = supabase.from("app_config")
                .select()
                .decodeList<AppConfigRow>()

            val parsed = parseConfig(results)
            cachedConfig = parsed
            // The time stored is the one read before the query, so cache age counts from the start
            // of the fetch.
            lastFetchTime = now
            parsed
        } catch (e: Exception) {
            println("[AppConfigService] Error fetching config: ${e.message}")
            // Fall back to the last cached config, or to defaults.
            cachedConfig ?: AppConfig(
                mapOf("android" to "1.0", "ios" to "1.0"),
                false,
                emptyMap<String, FeatureFlag>()
            )
        }
    }

    fun parseConfig(rows: List<AppConfigRow>): AppConfig {
        // If keys repeat, the last row's value wins.
        val map = rows.associate { it.key to it.value }

        // A missing key becomes an empty object and so an empty map; a non-primitive value makes
        // jsonPrimitive throw, which fetchConfig catches.
        val minVersionJson = map["min_version"] ?: "{}"
        val minVersionObj = jsonFormat.decodeFromString(JsonElement.serializer(), minVersionJson).jsonObject
        val minVersion = minVersionObj.mapValues { it.value.jsonPrimitive.content }

        val forceUpdateStr = map["force_update"] ?: "false"
        // Surrounding quotes are stripped, so a stored "true" in quotes gives true; any text other
        // than true, ignoring case, gives false.
        val forceUpdate = forceUpdateStr.trim('"').toBoolean()

        val featuresJson = map["features"] ?: "{}"
        val featuresObj = jsonFormat.decodeFromString(JsonElement.serializer(), featuresJson).jsonObject
        val features = featuresObj.mapValues { entry ->
            val obj = entry.value.jsonObject
            val enabledElem = obj.get("enabled")
            // A flag without enabled is off, and one without min_version has a null minimum
            // version.
            val enabled = enabledElem?.jsonPrimitive?.content?.toBoolean() ?: false
            val minVerElem = obj.get("min_version")
            val minVersion = minVerElem?.jsonPrimitive?.content
            FeatureFlag(enabled = enabled, minVersion = minVersion)
        }

        return AppConfig(minVersion, forceUpdate, features)
    }
}
