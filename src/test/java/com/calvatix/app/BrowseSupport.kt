/*
 * Shared helpers for the Robolectric UI tests of the app. Most waits go through waitFor, which
 * advances the compose main clock one frame on each poll so that coroutines queued on the test
 * dispatcher get to run. When a wait fails, waitFor prints the semantics tree through dump and
 * then rethrows. The text waits, the sign-in flows and the order check are built on it and on
 * ui-test finders over the unmerged tree. insertRow writes to the backend directly, outside the
 * UI. ResumedOffMainThread is a JUnit rule that swaps the arch task executor's delegate for one
 * test and restores it afterwards.
 */
package com.calvatix.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher

/*
 * Helpers of the browsing tests: the app's rule, waiting for texts, and a look at the screen.
 */
typealias AppRule = AndroidComposeTestRule<*, MainActivity>

/**
 * MainActivity under compose ui-test. The screens' coroutines (rememberCoroutineScope) run on a
 * StandardTestDispatcher: with the default unconfined one they resume on the HTTP client's thread
 * after a backend call, and a navigation from there fails ("must be called on the main thread");
 * in the app they run on the main thread. The waits below advance the clock so that they run.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
fun browsingRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

/** Waits for [condition], a frame at a time (the screens' queued coroutines run meanwhile). */
fun AppRule.waitFor(what: String, timeout: Long = 10_000, condition: () -> Boolean) =
    try {
        // The condition is polled only after a frame has passed, so work that a screen queued on
        // the test dispatcher, such as a coroutine waiting on a backend result, gets a chance to
        // finish between checks.
        waitUntil(timeout) { mainClock.advanceTimeByFrame(); condition() }
    } catch (e: Throwable) {
        // Any failure prints the screen under the label what before the error is rethrown
        // unchanged, so the test still fails with its original exception. This includes the
        // timeout from waitUntil and an exception thrown by condition.
        dump(what)
        throw e
    }

/**
 * The default timeout of 15 s is longer than waitFor's 10 s. With substring = true, any node whose
 * text contains text counts as a match.
 */
fun AppRule.waitForText(text: String, substring: Boolean = false, timeout: Long = 15_000) =
    waitFor("no \"$text\" on the screen", timeout) {
        // Searching the unmerged tree finds a text even when it sits inside a merged node, such as
        // a button label or a list row.
        onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

/**
 * This succeeds as soon as no node matches, so it also passes at once if the text never appeared.
 */
fun AppRule.waitForNoText(text: String, substring: Boolean = false, timeout: Long = 10_000) =
    waitFor("\"$text\" still on the screen", timeout) {
        onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

/** Waits for a change in the stand-in's rows. */
fun AppRule.waitForBackend(timeout: Long = 10_000, condition: () -> Boolean) =
    waitFor("the stand-in's rows did not change", timeout) { waitForIdle(); condition() }

/**
 * Prints one line for each semantics node that has text or a content description.
 */
fun AppRule.dump(label: String) {
    println("==== $label ====")
    fun walk(node: SemanticsNode, indent: String) {
        // Text holds a list of annotated strings, which are joined with single spaces.
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        // For example, text Войти with the description Back prints as "Войти [Back]". A node with
        // neither yields a blank line, which is skipped, and its children keep the parent's
        // indent, so wrapper nodes add no depth.
        val line = listOfNotNull(texts, description?.let { "[$it]" }).joinToString(" ")
        if (line.isNotBlank()) println(indent + line)
        node.children.forEach { walk(it, if (line.isNotBlank()) "$indent  " else indent) }
    }
    // Every root is walked, so dialogs and popups in their own windows are printed along with the
    // activity's content.
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it, "") }
}

/** Writes rows into the stand-in as another client would (over its REST API, with the anon key). */
fun insertRow(table: String, json: String) {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
    // The request carries only the app's anon key from resources, so the row goes in the way an
    // unauthenticated client would write it.
    val key = context.getString(R.string.supabase_anon_key)
    // The port is read from Backend on every call. The path is the PostgREST-style
    // /rest/v1/<table> route.
    val connection = java.net.URL("http://127.0.0.1:${Backend.port}/rest/v1/$table").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("apikey", key)
    connection.setRequestProperty("Content-Type", "application/json")
    // The body is the JSON text encoded by toByteArray's UTF-8 default, which keeps Cyrillic
    // titles intact. The use block closes the stream before the response is read.
    connection.outputStream.use { it.write(json.toByteArray()) }
    // Reading responseCode completes the request. Any status outside 2xx fails the test with the
    // table and the code, for example "insert into listings: 400".
    check(connection.responseCode in 200..299) { "insert into $table: ${connection.responseCode}" }
    connection.disconnect()
}

/** Signs in as a seed user the way a person does: Profile, its sign-in prompt, the auth screen's e-mail form. */
fun AppRule.signIn(email: String = "boris@example.com", password: String = "boris-pass-1") {
    waitForText("Главная")
    // The Profile tab is the way to reach the sign-in prompt.
    onNodeWithText("Профиль").performClick()
    // Requiring a click action skips any plain text node with the same label. Waiting first gives
    // the profile screen time to show its prompt.
    waitFor("no sign-in prompt") { onAllNodes(hasClickAction() and hasText("Войти")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasClickAction() and hasText("Войти")).performClick()
    signInOnAuthScreen(email, password)
    // The helper returns only once the home screen is back, so callers can act on the signed-in
    // app right away.
    waitForText("Главная")
}

/** On the auth screen: the e-mail form with a seed user; waits until the screen is left. */
fun AppRule.signInOnAuthScreen(email: String, password: String) {
    waitForText("Войти по email")
    onNodeWithText("Войти по email").performClick()
    // Each field is matched by its label together with a set-text action, so the label's own text
    // node is not picked.
    onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
    onNode(hasSetTextAction() and hasText("Пароль")).performTextInput(password)
    onNodeWithText("Я принимаю", substring = true).performClick()
    onNode(hasClickAction() and hasText("Войти")).performClick()
    // The form's text disappearing shows that the auth screen was left, rather than staying open
    // with an error.
    waitForNoText("Войти по email", substring = true)
}

/** Which of [titles] the screen shows, top to bottom. */
fun AppRule.shownInOrder(vararg titles: String): List<String> =
    titles.mapNotNull { title ->
        onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.let { title to it.boundsInRoot.top }
    }.sortedBy { it.second }.map { it.first }

/** A vertically scrolling list (the pull-to-refresh lists); pagers scroll sideways. */
fun verticalList() = androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/** Waits until no spinning progress indicator (the refreshing pull-to-refresh one) is shown. */
fun AppRule.waitForNoSpinner() = waitFor("still refreshing") {
    // Only indeterminate progress indicators are matched, so a determinate bar with a range never
    // holds up this wait.
    onAllNodes(
        androidx.compose.ui.test.SemanticsMatcher.expectValue(
            SemanticsProperties.ProgressBarRangeInfo, androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate
        ),
        useUnmergedTree = true
    ).fetchSemanticsNodes().isEmpty()
}

/** A bottom tab, by its label. */
fun AppRule.tab(label: String) = onNode(
    hasText(label) and androidx.compose.ui.test.SemanticsMatcher.expectValue(SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Tab)
)

/**
 * Under ui-test's default rule the screens' coroutines run unconfined, so one that waited on the
 * network resumes on the HTTP client's thread (on a device it is back on the main thread), and a
 * navigation from there fails the lifecycle's main-thread check; this rule lets the check pass.
 */
class ResumedOffMainThread : org.junit.rules.ExternalResource() {
    // Disk IO and main-thread posts still go to a DefaultTaskExecutor, but isMainThread answers
    // true on every thread.
    override fun before() {
        val default = androidx.arch.core.executor.DefaultTaskExecutor()
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(object : androidx.arch.core.executor.TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = default.executeOnDiskIO(runnable)
            override fun postToMainThread(runnable: Runnable) = default.postToMainThread(runnable)
            override fun isMainThread() = true
        })
    }

    // Setting the delegate to null puts ArchTaskExecutor back on its default executor, so later
    // tests get real main-thread checks.
    override fun after() = androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null)
}
