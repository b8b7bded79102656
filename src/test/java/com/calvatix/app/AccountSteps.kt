package com.calvatix.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.coroutines.test.StandardTestDispatcher

/**
 * The compose rule for MainActivity, its effects on a StandardTestDispatcher: a coroutine of
 * rememberCoroutineScope that waits on the network resumes on the main thread, as under Android's
 * UI dispatcher (the rule's default, an unconfined dispatcher, resumes it on the network thread,
 * where navigation refuses to run). The account tests run on a tall screen
 * (@Config(qualifiers = TALL)), so that no form needs scrolling; 320dp wide, as above that width
 * Robolectric relayouts a dialog window holding a text field forever (Robolectric issue #8460).
 */
@OptIn(ExperimentalTestApi::class)
fun accountRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

const val TALL = "w320dp-h1400dp"

/** Steps of the account screens (issue 5), taken as a person would from MainActivity. */
typealias AccountRule = AndroidComposeTestRule<*, MainActivity>

fun AccountRule.waitText(text: String, substring: Boolean = false, timeout: Long = 15_000) {
    waitUntil(timeout) { onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}

fun AccountRule.tap(text: String, substring: Boolean = false) {
    waitText(text, substring)
    onAllNodesWithText(text, substring = substring).onFirst().performClick()
    waitForIdle()
}

fun AccountRule.field(placeholder: String): SemanticsNodeInteraction = onNode(hasSetTextAction() and hasText(placeholder))

/** From the main screen: the profile tab, its sign-in prompt, the auth screen's e-mail form. */
fun AccountRule.openEmailForm() {
    waitText("Главная")
    tap("Профиль")
    tap("Войти")
    tap("Войти по email")
}

fun AccountRule.fillEmailForm(email: String, password: String, name: String? = null, clear: Boolean = false) {
    if (clear) onAllNodes(hasSetTextAction()).fetchSemanticsNodes().indices.forEach { onAllNodes(hasSetTextAction())[it].performTextClearance() }
    field("Email").performTextInput(email)
    field("Пароль").performTextInput(password)
    if (name != null) field("Имя").performTextInput(name)
    if (!clear) onNode(isToggleable()).performClick()
    waitForIdle()
}

/** Signs in with e-mail and password and waits for the profile to show [name]. */
fun AccountRule.signInByEmail(email: String, password: String, name: String, fromProfile: Boolean = false) {
    if (fromProfile) { tap("Войти"); tap("Войти по email") } else openEmailForm()
    fillEmailForm(email, password)
    tap("Войти")
    waitText(name)
}

/** A column of a stand-in row as text (null when absent or null). */
fun JsonObject.column(name: String): String? = (get(name) as? JsonPrimitive)?.contentOrNull

