/*
 * Robolectric UI test of editing one's own listing from My listings. The seed user signs in, opens
 * the listing's overflow menu, changes the title and price, adds a 2000×1000 JPEG and saves. The
 * result is checked on the listing page and in the backend row, and every stored image URL is
 * downloaded to read its width.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditListingTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val uiThread = ResumedOffMainThread()

    /**
     * The folder holds the generated JPEG and is deleted after the test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun editTitleAndPriceFromMyListings() {
        compose.signIn()
        compose.onNodeWithText("Мои объявления").performClick()
        compose.waitForText("Продаю велосипед")
        // Restricting the More options icon to this listing's row picks its menu rather than
        // another listing's.
        compose.onNode(hasContentDescription("More options") and hasAnyAncestor(hasText("Продаю велосипед"))).performClick()
        compose.onNodeWithText("Изменить").performClick()
        compose.waitForText("Редактирование")
        // Fields are addressed by their index among editable nodes: 0 is the title and 2 is the
        // price, going by what is typed into each.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Продаю велосипед Merida")
        fields[2].performTextReplacement("750")
        compose.pickPhotos(temp.newJpeg("bike.jpg", 2000, 1000))
        // Saving waits until the photo has appeared in the form.
        compose.waitUntil(10_000) { compose.photoCount() == 1 }
        compose.sendButton("Редактирование").performClick()
        compose.waitForText("Изменения сохранены!")
        // The page assertions below run only after the confirmation has gone away.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Изменения сохранены!").fetchSemanticsNodes().isEmpty() }
        // The listing page shows the saved values, as does the backend.
        compose.onNodeWithText("Продаю велосипед Merida").assertExists()
        // The page shows the price with ¥ and no decimals, while the backend column reads 750.0.
        compose.onNodeWithText("¥750").assertExists()
        val row = Backend.rows("listings").single { it.column("id") == "7e3b9c10-4d2a-4f6b-8c1d-2b9e00000003" }
        assertEquals(listOf("Продаю велосипед Merida", "750.0"), listOf(row.column("title"), row.column("price_amount")))
        // A photo added while editing goes up compressed (2000 px wide, stored 1200).
        val urls = row["image_urls"]!!.jsonArray.map { it.jsonPrimitive.content }
        // Each stored URL is read with ImageIO. A single image 1200 px wide shows that the upload
        // scaled down the 2000 px source.
        assertEquals(listOf(1200), urls.map { ImageIO.read(URL(it)).width })
    }
}
