/*
 * Runs the admin moderation flow on a phone-sized screen. An admin account files two reports, sees
 * their count on the profile, then dismisses one and resolves the other. The test then checks
 * report statuses and listings' deleted_at in the backend rows before opening the users list.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdminTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val threads = ResumedOffMainThread()

    /**
     * single fails the test if the listing has no report or more than one.
     */
    private fun report(listingId: String) =
        Backend.rows("listing_reports").single { it["listing_id"]!!.jsonPrimitive.content == listingId }

    private fun listing(id: String) = Backend.rows("listings").single { it["id"]!!.jsonPrimitive.content == id }

    /** Pending reports with their listings and comments, the count, users; dismiss and resolve. */
    @Test
    fun pendingReportsDismissedAndResolved() {
        val bike = "7e3b9c10-4d2a-4f6b-8c1d-2b9e00000003"
        val resume = "7e3b9c10-4d2a-4f6b-8c1d-2b9e00000005"
        val s = ModerationSteps(compose)
        s.waitText("Главная")
        s.signIn("anna@example.com", "anna-pass-1", "Анна Admin")
        s.reportListing("Продаю велосипед", "Спам", "Это спам")
        s.reportListing("Резюме: переводчик китайского", "Другое", "Подозрительно")

        // The profile's admin row counts the pending reports (loaded when the profile opens).
        s.tap("Профиль")
        s.reveal("Модерация жалоб")
        // Waits for a node carrying both the row title and the exact text "2", meaning both
        // reports were counted.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("Модерация жалоб") and hasText("2")).fetchSemanticsNodes().isNotEmpty()
        }
        s.tap("Модерация жалоб")
        s.waitText("Продаю велосипед")
        s.waitText("\"Это спам\"")
        s.waitText("Резюме: переводчик китайского")
        s.waitText("\"Подозрительно\"")

        // Newest first: dismiss the résumé report, then resolve the bike one.
        compose.onAllNodesWithText("Отклонить").onFirst().performClick()
        // Waiting for the comment to disappear confirms the dismiss took effect before the next
        // click.
        s.waitNoText("\"Подозрительно\"")
        compose.onAllNodesWithText("Удалить объявление").onFirst().performClick()
        s.waitText("Жалоб нет")

        // The backend update may lag behind the UI, so the status is polled for up to 10 seconds.
        compose.waitUntil(10_000) { report(bike)["status"]!!.jsonPrimitive.content == "resolved" }
        assertEquals("dismissed", report(resume)["status"]!!.jsonPrimitive.content)
        // A missing deleted_at reads as JsonNull, so only a set value passes: resolving removed
        // the bike listing, while dismissing left the résumé listing in place.
        assertNotEquals(JsonNull, listing(bike)["deleted_at"] ?: JsonNull)
        assertEquals(JsonNull, listing(resume)["deleted_at"] ?: JsonNull)

        s.tap("Пользователи")
        s.waitText("boris@example.com")
        s.waitText("3 объяв.")
    }
}
