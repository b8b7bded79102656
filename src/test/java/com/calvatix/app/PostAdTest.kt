/*
 * Posts an ad with two photos through the form as the signed-in seller. The test checks the stored
 * listing's fields and each photo's width, downloading the images from their stored URLs. The new
 * ad must then appear in My Listings and in the Beijing feed. Form input is normalised on the way:
 * "1 500" becomes 1500.0, "/мес" becomes month and Пекин becomes beijing.
 */
package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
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
class PostAdTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val uiThread = ResumedOffMainThread()

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun postAdWithTwoPhotos() {
        compose.signIn()
        compose.onNodeWithContentDescription("Подать объявление").performClick()
        compose.fillAd("Велосипед Giant", "Горный велосипед, почти новый", "1 500", period = "/мес", city = "Пекин")
        // The widths are chosen so only the first exceeds the 1200 px limit checked below.
        compose.pickPhotos(temp.newJpeg("a.jpg", 1600, 1200), temp.newJpeg("b.jpg", 800, 600))
        compose.waitUntil(10_000) { compose.photoCount() == 2 }
        compose.sendButton("Новое объявление").performClick()
        compose.waitForText("Объявление опубликовано!")

        // The row is polled for up to twenty seconds, since it may appear after the success
        // message.
        compose.waitUntil(20_000) { Backend.rows("listings").any { it.column("title") == "Велосипед Giant" } }
        val row = Backend.rows("listings").first { it.column("title") == "Велосипед Giant" }
        assertEquals(listOf("Горный велосипед, почти новый", "1500.0", "month", "beijing", "LISTINGS", "SELLING"),
            listOf("description", "price_amount", "price_period", "location", "category", "listings_subcategory").map { row.column(it) })
        // Both photos were compressed (the larger one down to 1200 px wide) and are served by the storage.
        val widths = row["image_urls"]!!.jsonArray.map { ImageIO.read(URL(it.jsonPrimitive.content)).width }
        assertEquals(listOf(1200, 800), widths)

        compose.waitForText("Мои объявления")
        compose.onNodeWithText("Мои объявления").performClick()
        compose.waitForText("Велосипед Giant")
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Главная").performClick()
        // Taps the second node reading Шанхай to open the city picker.
        compose.onAllNodesWithText("Шанхай")[1].performClick()
        compose.onNodeWithText("Пекин").performClick()
        // The ad was stored with location beijing, so it shows once the feed switches to Пекин.
        compose.waitForText("Велосипед Giant")
    }
}
