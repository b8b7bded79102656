/*
 * Posts a one-photo ad while storage uploads fail. The test expects a local card in My Listings
 * marked "Ошибка", carrying the storage error text, and no listing row on the backend. Once
 * uploads work again, Retry sends the ad: the card leaves the screen and the created row holds one
 * image URL.
 */
package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PendingListingTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val uiThread = ResumedOffMainThread()

    /**
     * TemporaryFolder holds the generated JPEG and is removed after the test; it needs no order
     * because it touches neither app nor UI state.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun failedUploadStaysPendingThenRetrySendsIt() {
        compose.signIn()
        // Uploads fail before the form opens, so the photo upload for this ad can't succeed.
        Backend.uploadsFailing(true)
        compose.onNodeWithContentDescription("Подать объявление").performClick()
        compose.fillAd("Диван угловой", "Диван в хорошем состоянии", "900")
        compose.pickPhotos(temp.newJpeg("sofa.jpg", 640, 480))
        // Sending only starts once the picked photo is attached to the form.
        compose.waitUntil(10_000) { compose.photoCount() == 1 }
        compose.sendButton("Новое объявление").performClick()
        compose.waitForText("Мои объявления")
        compose.onNodeWithText("Мои объявления").performClick()
        // The card keeps the listing with its failed status and the storage's error, and nothing was created.
        compose.waitForText("Ошибка")
        compose.onNodeWithText("Диван угловой").assertExists()
        compose.onNodeWithText("Storage is unavailable", substring = true).assertExists()
        // The failed upload stopped the listing from being created at all.
        assertTrue(Backend.rows("listings").none { it.column("title") == "Диван угловой" })

        Backend.uploadsFailing(false)
        compose.onNodeWithContentDescription("Retry").performClick()
        // The title leaving this screen marks the retry as done; twenty seconds covers the upload
        // and insert.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Диван угловой").fetchSemanticsNodes().isEmpty() }
        val row = Backend.rows("listings").single { it.column("title") == "Диван угловой" }
        // Exactly one URL: the retry uploaded the single photo once.
        assertEquals(1, row["image_urls"]!!.jsonArray.size)
    }
}
