/*
 * Non-UI Robolectric test of three rules the app's start relies on: how AppViewModel compares
 * version strings, how AppConfigService.parseConfig reads config rows, and how SupabaseDataCache
 * keeps categories once it has fetched them. The body runs in runBlocking, so suspending calls can
 * be made directly. Backend.upsert changes the categories table mid-test to show the difference
 * between a cache that already loaded and a fresh one.
 */
package com.calvatix.app

import androidx.test.core.app.ApplicationProvider
import app.data.AppConfigService
import app.data.FeatureFlag
import app.data.SupabaseDataCache
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.Category
import com.calvatix.shared.services.AppConfigRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t3.AppHolder

/** The rules the start rests on: version compare, the config rows, the reference data kept between loads. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    @get:Rule
    val app = AppStart()

    @Test
    fun versionsConfigRowsAndCachedReferenceData() = runBlocking {
        AppHolder.appContext = ApplicationProvider.getApplicationContext() // as MainActivity sets it
        val viewModel = AppViewModel()
        // Parts compare as numbers, not strings: 2 < 10, so 1.2 is lower than 1.10. A missing part
        // equals 0, and so does the non-numeric x.
        assertTrue(viewModel.compareVersions("1.2", "1.10") < 0)
        assertEquals(0, viewModel.compareVersions("1.0", "1"))
        assertEquals(0, viewModel.compareVersions("1.x", "1.0"))
        // Against 1.99, the first part decides: 2 > 1.
        assertTrue(viewModel.compareVersions("2", "1.99") > 0)

        val config = AppConfigService().parseConfig(listOf(
            AppConfigRow("min_version", """{"android": "2.1", "ios": "1.0"}"""),
            AppConfigRow("force_update", "\"true\""),
            AppConfigRow("features", """{"chat": {"min_version": "1.5"}, "map": {"enabled": true}}"""),
        ))
        // min_version keeps its per-platform map.
        assertEquals("2.1", (config.minVersion as Map<*, *>)["android"])
        // The JSON string "true" counts as true, while a bare yes does not.
        assertTrue(config.forceUpdate)
        val features = config.features as Map<*, *>
        // A feature given only a min_version comes out disabled, and one with enabled set to true
        // comes out enabled.
        assertFalse((features["chat"] as FeatureFlag).enabled)
        assertTrue((features["map"] as FeatureFlag).enabled)
        assertFalse(AppConfigService().parseConfig(listOf(AppConfigRow("force_update", "yes"))).forceUpdate)

        // Categories are nested one level under their roots and kept: a row added later is
        // seen by a new cache only.
        val cache = SupabaseDataCache(0)
        val first = cache.fetchCategories().filterIsInstance<Category>()
        // Subcategories are attached to the work root.
        assertTrue(first.first { it.id == "work" }.subcategories.isNotEmpty())
        Backend.upsert("categories", "id", """[{"id": "pets", "name_ru": "Питомцы", "name_en": "Pets", "icon_name": "pets", "color": "#888888", "sort_order": 9, "is_active": true, "requires_subcategory": false}]""")
        // The same cache returns its earlier list after the upsert, so it does not read the table
        // again.
        assertEquals(first, cache.fetchCategories())
        // A fresh cache reads the table, and the new row with sort_order 9 comes last.
        assertEquals("pets", SupabaseDataCache(0).fetchCategories().filterIsInstance<Category>().last().id)
    }
}
