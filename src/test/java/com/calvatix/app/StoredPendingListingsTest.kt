/*
 * Seeds three pending listings into the default shared preferences before the activity starts,
 * then signs in and checks what the app does with each. The one left syncing is sent. The one
 * older than a day is dropped unseen. The one with spent retries stays on "Мои объявления" marked
 * "Ошибка" and never reaches the backend.
 */
package com.calvatix.app

import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.SyncStatus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pending listings kept from an earlier run: the rules that decide which are sent when the app starts again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoredPendingListingsTest {
    private val boris = "5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002"
    private val hour = 3_600_000L

    /**
     * createdAtMs is the current time minus [ageMs], so 25 * hour is 90,000,000 ms old, more than
     * the 86,400,000 ms of 24 hours.
     */
    private fun pending(id: String, title: String, status: SyncStatus, ageMs: Long, retries: Int = 0) = PendingListing(
        localId = id, status = status, retryCount = retries, createdAtMs = System.currentTimeMillis() - ageMs,
        listing = Listing(ownerID = boris, title = title, description = "Оставлено с прошлого запуска", location = "shanghai", category = CategoryType.LISTINGS)
    )

    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val stored = object : ExternalResource() {
        override fun before() {
            val list = listOf(
                pending("stuck", "Стул офисный", SyncStatus.SYNCING, hour),              // cut off mid-sync
                pending("old", "Старый шкаф", SyncStatus.PENDING, 25 * hour),           // past the 24 h limit
                pending("spent", "Кресло-качалка", SyncStatus.FAILED, hour, retries = 3) // retries used up
            )
            // commit writes synchronously, so the JSON list is stored under pending_listings_v1
            // before before() returns.
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putString("pending_listings_v1", Json.encodeToString(ListSerializer(PendingListing.serializer()), list)).commit()
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 3)
    val uiThread = ResumedOffMainThread()

    @Test
    fun stuckOneSentExpiredDroppedSpentOneWaitsForRetry() {
        compose.signIn()
        // The syncing listing is sent after sign-in; its row has up to 20 seconds to appear.
        compose.waitUntil(20_000) { Backend.rows("listings").any { it.column("title") == "Стул офисный" } }
        compose.onNodeWithText("Мои объявления").performClick()
        compose.waitForText("Кресло-качалка")
        compose.onNodeWithText("Ошибка").assertExists()
        compose.onNodeWithText("Стул офисный").assertExists()
        assertTrue(compose.onAllNodesWithText("Старый шкаф").fetchSemanticsNodes().isEmpty())
        // Neither the expired listing nor the one with spent retries may reach the backend.
        assertTrue(Backend.rows("listings").none { it.column("title") in setOf("Старый шкаф", "Кресло-качалка") })
    }
}
