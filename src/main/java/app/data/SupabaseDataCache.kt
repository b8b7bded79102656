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
    private var fetchedAt: Long = 0L

    // время жизни кеша: 30 минут
    private val ttlMillis: Int = 30 * 60 * 1000

    suspend fun fetchCategories(): List<Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val list = cache as List<Any?>?
        val z: Boolean = if (!(list != null)) {
            true
        } else {
            // The data is refetched once its age reaches 1,800,000 ms (30 minutes).
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!z) {
            return list ?: emptyList()
        }
        return try {
            val rows = client.from("categories").select().decodeList<CategoryRow>()
            // Rows with a null b are roots. Other rows are attached to the root whose a equals
            // their b. This gives one level of nesting, and children whose parent is not a root
            // are dropped.
            val roots = rows.filter { it.b == null }
            val childrenByParent = rows.filter { it.b != null }
            val byParent = childrenByParent.groupBy { it.b }
            val t0 = roots.map { row ->
                Category(row.a, row.c, row.d, row.e, row.f, row.g, row.i, byParent[row.a]?.map { child ->
                    Category(child.a, child.c, child.d, child.e, child.f, child.g, child.i, emptyList())
                }?.sortedWith(SortComparator(1)) ?: emptyList())
            }.sortedWith(SortComparator(0))
            // The cache and timestamp change only after a successful decode.
            cache = t0
            fetchedAt = now
            return t0
        } catch (error: Exception) {
            println("[CategoryService] Error fetching categories: ${error.message}")
            val list = cache
            list as List<Any?>? ?: emptyList()
        }
    }

    suspend fun fetchCities(): List<Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val list = cache as List<Any?>?
        val z: Boolean = if (list == null) {
            true
        } else {
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!z) {
            return list ?: emptyList()
        }
        return try {
            val rows = client.from("cities").select().decodeList<CityRow>()
            val t0 = rows.map { row ->
                val b = row.b
                // A missing e falls back to b, and the other nullable fields get fixed defaults.
                City(row.a, b, row.c, row.d, row.e ?: b, row.f ?: "в", row.g ?: "location_city", row.h ?: "", row.i ?: "", row.j, row.l)
            }.sortedWith(SortComparator(2))
            cache = t0
            fetchedAt = now
            return t0
        } catch (it: Exception) {
            println("[CityService] Error fetching cities: ${it.message}")
            val list = cache
            list as List<Any?>? ?: emptyList()
        }
    }

    suspend fun fetchStrings(): Map<String, Any?> {
        val now = Clock.System.now().toEpochMilliseconds()
        val map = cache as Map<String, Any?>?
        val z: Boolean = if (!(map != null)) {
            true
        } else {
            if (now - fetchedAt < ttlMillis) false else true
        }
        if (!z) {
            return map ?: emptyMap()
        }
        return try {
            val rows = client.from("app_strings").select().decodeList<AppStringRow>()
            // When keys repeat, the last row wins.
            val t0 = rows.associate { it.a to it.b }
            cache = t0
            fetchedAt = now
            println("[StringsService] Loaded ${t0.size} strings from database")
            return t0
        } catch (it: Exception) {
            println("[StringsService] Error fetching strings: ${it.message}")
            val list = cache
            list as Map<String, Any?>? ?: emptyMap()
        }
    }
}
