/*
 * Wraps a compose rule on MainActivity with steps found by visible text or content description, as
 * a person would use the app. has() reads the unmerged tree, so text nested inside merged rows
 * counts too. The wait helpers poll it until their timeout and then throw. reveal adds scrolling
 * for rows below the fold. tap, tapIcon and type each end with waitForIdle, so the composite steps
 * can chain them without extra waits.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput

/** Steps of the support and moderation tests, taken as a person would from MainActivity. */
class ModerationSteps(private val ui: AndroidComposeTestRule<*, MainActivity>) {
    fun has(text: String, substring: Boolean = false) =
        ui.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil throws on timeout, so a missing text fails the step after 15 seconds by default.
     */
    fun waitText(text: String, substring: Boolean = false, timeout: Long = 15_000) = ui.waitUntil(timeout) { has(text, substring) }

    /** Waits for [text], scrolling the lists towards it as a person would when it stays below the fold. */
    fun reveal(text: String, substring: Boolean = false, timeout: Long = 15_000) {
        // A short three-second wait first; if the text shows, no list is scrolled. A timeout is
        // caught and scrolling begins.
        if (runCatching { waitText(text, substring, 3_000) }.isSuccess) return
        val end = System.currentTimeMillis() + timeout
        while (!has(text, substring)) {
            // Nodes are re-fetched by index on every pass, because scrolling can rebuild the tree.
            // Lists that don't contain the text throw, and the throw is ignored.
            ui.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach { i ->
                runCatching { ui.onAllNodes(hasScrollToNodeAction())[i].performScrollToNode(hasText(text, substring)) }
            }
            // Past the deadline, a one-millisecond wait throws the timeout, which is how the loop
            // ends in failure.
            if (System.currentTimeMillis() > end) waitText(text, substring, 1)
            // Half a second between passes gives the scrolled lists time to compose the text.
            runCatching { waitText(text, substring, 500) }
        }
    }

    fun waitNoText(text: String, substring: Boolean = false, timeout: Long = 15_000) = ui.waitUntil(timeout) { !has(text, substring) }

    /** Taps [text]; [below] first scrolls the lists down to it, as for rows under the fold. */
    fun tap(text: String, substring: Boolean = false, below: Boolean = false) {
        if (below) reveal(text, substring) else waitText(text, substring)
        // Unlike has(), this uses the merged tree, so the clicked node is the clickable row
        // holding the text.
        val node = ui.onAllNodesWithText(text, substring = substring).onFirst()
        // Only rows inside a scrolling list can be scrolled to.
        runCatching { node.performScrollTo() }
        node.performClick()
        ui.waitForIdle()
    }

    fun tapIcon(description: String) {
        ui.waitUntil(15_000) { ui.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        ui.onAllNodesWithContentDescription(description).onFirst().performClick()
        ui.waitForIdle()
    }

    fun type(placeholder: String, text: String) {
        // The field is found by its placeholder and must be the only match, or onNode fails.
        ui.onNode(hasSetTextAction() and hasText(placeholder)).performTextInput(text)
        ui.waitForIdle()
    }

    /** Signs in through the profile and the auth screen (BrowseSupport) and waits for the profile to show [name]. */
    fun signIn(email: String, password: String, name: String) {
        // After the shared sign-in, the profile must show [name] to confirm which account is
        // active.
        ui.signIn(email, password)
        tap("Профиль")
        waitText(name)
    }

    /** From the main screen: opens the listing, reports it with [reason] and [comment], and goes back. */
    fun reportListing(title: String, reason: String, comment: String) {
        // Ends with Back on the listing, so the caller is returned to the screen it came from.
        tap("Главная")
        tap(title)
        tapIcon("Меню")
        tap(reason)
        type("Комментарий", comment)
        tap("Отправить")
        waitText("Жалоба отправлена")
        tap("ОК")
        tapIcon("Back")
    }

    /** From the profile tab: settings, then one of its rows. */
    fun openFromSettings(row: String) {
        tap("Профиль")
        tapIcon("Настройки")
        tap(row)
    }
}
