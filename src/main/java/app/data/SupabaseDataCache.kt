/*
 * Loads categories, cities and strings from Supabase tables through the shared client and keeps
 * the result in memory for thirty minutes. Each fetch method first checks the cached value and its
 * load time. A fresh value is returned without a query; otherwise the table is read, decoded into
 * row types and mapped. All three methods share one cache field and one timestamp, so each
 * successful load replaces whatever the previous call stored. On an exception the method logs the
 * message and falls back to the cached value or an empty collection.
 */
package app.data

import com.calvatix.shared.models.Category
import com.calvatix.shared.models.City
import com.calvatix.shared.services.AppStringRow
import com.calvatix.shared.services.CategoryRow
import com.calvatix.shared.services.CityRow
import io.github.jan.supabase.postgrest.from
import kotlinx.datetime.Clock

class SupabaseDataCache(i: Int) {
    private val client = SupabaseHolder.getSupabaseClient()
    private var cache: Any? = null
    /**
     * Epoch milliseconds of the last successful load; it is only consulted once the cache is
     * non-null.
     */
    private var fetchedAt: Long = 0L

    // время жизни кеша: 30 минут
    private val ttlMillis: Int = 30 * 60 * 1000

    suspend fun fetchCategories(): List<Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val list = cache as List<Any?>?
        val isStale: Boolean = if (list == null) {
            true
        } else {
            // Fresh means strictly less than ttlMillis has elapsed: loaded at 1,000,000 ms, a call
            // at 2,799,999 reuses the cache, while one at 2,800,000 queries again.
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!isStale) {
            return list ?: emptyList()
        }
        return try {
            val rows = client.from("categories").select().decodeList<CategoryRow>()
            // Rows with a null parent_id are roots. Other rows are attached to the root whose id
            // equals their parent_id. This gives one level of nesting, and children whose parent is not a root
            // are dropped.
            val roots = rows.filter { it.parent_id == null }
            val childrenByParent = rows.filter { it.parent_id != null }
            // Children are keyed by parent_id so each root looks up its own list by id; a root
            // with no children gets an empty list, and children and roots are each sorted by
            // sortOrder.
            val byParent = childrenByParent.groupBy { it.parent_id }
            val categories = roots.map { row ->
                Category(row.id, row.name_ru, row.name_en, row.icon_name, row.color, row.sort_order, row.requires_subcategory, byParent[row.id]?.map { child ->
                    Category(child.id, child.name_ru, child.name_en, child.icon_name, child.color, child.sort_order, child.requires_subcategory, emptyList())
                }?.sortedBy { it.sortOrder } ?: emptyList())
            }.sortedBy { it.sortOrder }
            // Cache and timestamp change only after the whole list is built, so a failed load
            // keeps the old values and the next call retries.
            cache = categories
            fetchedAt = now
            return categories
        } catch (error: Exception) {
            println("[CategoryService] Error fetching categories: ${error.message}")
            val list = cache
            list as List<Any?>? ?: emptyList()
        }
    }

    suspend fun fetchCities(): List<Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val list = cache as List<Any?>?
        val isStale: Boolean = if (list == null) {
            true
        } else {
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!isStale) {
            return list ?: emptyList()
        }
        return try {
            val rows = client.from("cities").select().decodeList<CityRow>()
            val cities = rows.map { row ->
                val b = row.name_ru
                // A missing locative falls back to the name, and the other nullable fields get
                // fixed defaults.
                City(row.id, b, row.name_en, row.name_cn, row.name_locative ?: b, row.preposition ?: "в", row.icon_name ?: "location_city", row.image_day_url ?: "", row.image_night_url ?: "", row.is_default, row.sort_order)
            }.sortedBy { it.sortOrder }
            cache = cities
            fetchedAt = now
            return cities
        } catch (it: Exception) {
            println("[CityService] Error fetching cities: ${it.message}")
            val list = cache
            list as List<Any?>? ?: emptyList()
        }
    }

    suspend fun fetchStrings(): Map<String, Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val map = cache as Map<String, Any?>?
        val isStale: Boolean = if (map == null) {
            true
        } else {
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!isStale) {
            return map ?: emptyMap()
        }
        return try {
            val rows = client.from("app_strings").select().decodeList<AppStringRow>()
            // With duplicate keys, associate keeps the value from the last row.
            val strings = rows.associate { it.key to it.value_ru }
            cache = strings
            fetchedAt = now
            println("[StringsService] Loaded ${strings.size} strings from database")
            return strings
        } catch (it: Exception) {
            println("[StringsService] Error fetching strings: ${it.message}")
            val list = cache
            list as Map<String, Any?>? ?: emptyMap()
        }
    }
}
