package com.calvatix.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opens the app as a person would (`mvn test -Dtest=RunApp`): the stand-in backend starts,
 * MainActivity opens under Robolectric, and the texts of the main screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    companion object {
        @JvmStatic @BeforeClass fun backend() = Backend.start()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun open() {
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Главная").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        println("==== The app's screen shows ====")
        printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode(), "")
    }

    private fun printTexts(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val line = listOfNotNull(texts, description?.let { "[$it]" }).joinToString(" ")
        if (line.isNotBlank()) println(indent + line)
        node.children.forEach { printTexts(it, if (line.isNotBlank()) "$indent  " else indent) }
    }
}
