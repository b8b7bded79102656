package com.calvatix.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick

/** Helpers of the browsing tests (issue 4): waiting for texts, and a look at the screen. */
typealias AppRule = AndroidComposeTestRule<*, MainActivity>

fun AppRule.waitForText(text: String, substring: Boolean = false, timeout: Long = 15_000) =
    try {
        waitUntil(timeout) { onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        dump("no \"$text\" on the screen")
        throw e
    }

fun AppRule.waitForNoText(text: String, substring: Boolean = false, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

/** Waits for a change in the stand-in's rows; the app's main thread runs meanwhile. */
fun AppRule.waitForBackend(timeout: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeout) { waitForIdle(); condition() }

fun AppRule.dump(label: String) {
    println("==== $label ====")
    fun walk(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val line = listOfNotNull(texts, description?.let { "[$it]" }).joinToString(" ")
        if (line.isNotBlank()) println(indent + line)
        node.children.forEach { walk(it, if (line.isNotBlank()) "$indent  " else indent) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it, "") }
}

/** Writes rows into the stand-in as another client would (over its REST API, with the anon key). */
fun insertRow(table: String, json: String) {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
    val key = context.getString(R.string.supabase_anon_key)
    val connection = java.net.URL("http://127.0.0.1:${Backend.port}/rest/v1/$table").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("apikey", key)
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    check(connection.responseCode in 200..299) { "insert into $table: ${connection.responseCode}" }
    connection.disconnect()
}

/** Signs in as a seed user the way a person does: Profile, its sign-in prompt, the auth screen's e-mail form. */
fun AppRule.signIn(email: String = "boris@example.com", password: String = "boris-pass-1") {
    waitForText("Главная")
    onNodeWithText("Профиль").performClick()
    onNode(hasClickAction() and hasText("Войти", substring = true)).performClick()
    waitForText("Войти по email")
    onNodeWithText("Войти по email").performClick()
    onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
    onNode(hasSetTextAction() and hasText("Пароль")).performTextInput(password)
    onNodeWithText("Я принимаю", substring = true).performClick()
    onNode(hasClickAction() and hasText("Войти")).performClick()
    try {
        waitUntil(10_000) { onAllNodesWithText("Войти по email", substring = true).fetchSemanticsNodes().isEmpty() }
    } catch (e: Throwable) {
        dump("still on the auth screen")
        throw e
    }
    waitForText("Главная")
}

/** Which of [titles] the screen shows, top to bottom. */
fun AppRule.shownInOrder(vararg titles: String): List<String> =
    titles.mapNotNull { title ->
        onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.let { title to it.boundsInRoot.top }
    }.sortedBy { it.second }.map { it.first }

/** A vertically scrolling list (the pull-to-refresh lists); pagers scroll sideways. */
fun verticalList() = androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/** Waits until no spinning progress indicator (the refreshing pull-to-refresh one) is shown. */
fun AppRule.waitForNoSpinner() = waitUntil(10_000) {
    onAllNodes(
        androidx.compose.ui.test.SemanticsMatcher.expectValue(
            SemanticsProperties.ProgressBarRangeInfo, androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate
        ),
        useUnmergedTree = true
    ).fetchSemanticsNodes().isEmpty()
}
