/*
 * Test steps for the post-ad form. fillAd taps the category texts and types into the text fields
 * by position, and sendButton finds the form's send action. pickPhotos and photoCount drive the
 * photo row by answering the system picker through Robolectric's shadow of the activity, and
 * newJpeg makes the image files to pick.
 */
package com.calvatix.app

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows

/** Steps of the selling tests: the post-ad form and its photos. */

/** On the post-ad form: category "Объявления" and [subcategory], then the fields that are given. */
fun AppRule.fillAd(
    title: String, description: String, price: String = "", period: String? = null, city: String? = null,
    subcategory: String? = "Продам"
) {
    waitForText("Объявления")
    onNodeWithText("Объявления").performClick()
    subcategory?.let { onNodeWithText(it).performClick() }
    // Fields are taken by position (0 title, 1 description, 2 price), so a change in the form's
    // field order breaks every caller.
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(title)
    fields[1].performTextInput(description)
    if (price.isNotEmpty()) fields[2].performTextInput(price)
    if (period != null) {
        // Tapping the period shown, "разово", opens the choice list from which [period] is picked;
        // the city works the same way, starting from "Шанхай".
        onNodeWithText("разово").performClick()
        onNodeWithText(period).performClick()
    }
    if (city != null) {
        onNodeWithText("Шанхай").performScrollTo().performClick()
        onNodeWithText(city).performClick()
    }
}

/** The form's send (or save) button: the last button of the top bar that shows [screenTitle]. */
fun AppRule.sendButton(screenTitle: String) = onAllNodes(hasClickAction() and hasAnySibling(hasText(screenTitle))).onLast()

/**
 * Matches clickable nodes under any ancestor that has a direct child reading "Фотографии": the
 * photo tiles plus the add tile.
 */
private val photoTiles = hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("Фотографии")))

/** Taps the add-photo tile and answers the system picker with [files] (file:// URIs, read through the ContentResolver). */
fun AppRule.pickPhotos(vararg files: File) {
    onAllNodes(photoTiles).onLast().performScrollTo().performClick()
    // Waits so that the picker launch is recorded before the shadow's next started-for-result
    // intent is taken.
    waitForIdle()
    runOnUiThread {
        val shadow = Shadows.shadowOf(activity as Activity)
        val request = shadow.nextStartedActivityForResult
        val uris = files.map { Uri.fromFile(it) }
        val data = Intent().apply {
            // The first URI creates the ClipData and the rest are added as items; with no files
            // uris[0] throws, so at least one file is needed.
            clipData = ClipData.newRawUri("photos", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data)
    }
}

/** Photos shown on the form (the add tile is the last tile). */
fun AppRule.photoCount() = onAllNodes(photoTiles).fetchSemanticsNodes().size - 1

/** A JPEG of [width]×[height] pixels in this folder. */
fun TemporaryFolder.newJpeg(name: String, width: Int, height: Int): File = newFile(name).also { file ->
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color(200, 80, 40); g.fillRect(0, 0, width, height)
    // For a 400×300 image the oval starts at (100, 75) and is 200×150, centred on the filled
    // background.
    g.color = java.awt.Color(30, 90, 200); g.fillOval(width / 4, height / 4, width / 2, height / 2)
    g.dispose()
    // The buffer is TYPE_INT_RGB, without alpha, which ImageIO's JPEG writer needs.
    ImageIO.write(image, "jpg", file)
}
