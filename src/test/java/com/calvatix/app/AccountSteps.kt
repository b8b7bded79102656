/*
 * Extension steps on AppRule that let account tests act through visible texts and placeholders
 * rather than node ids. Each step waits for its text before acting and for idle afterwards, so
 * steps can follow one another without added delays.
 */
package com.calvatix.app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The account tests use browsingRule() (BrowseSupport) and run on a tall screen
 * (@Config(qualifiers = TALL)), so that no form needs scrolling; 320dp wide, as above that width
 * Robolectric relayouts a dialog window holding a text field forever (Robolectric issue #8460).
 */
const val TALL = "w320dp-h1400dp"

/* Steps of the account screens, taken as a person would from MainActivity. */

fun AppRule.tap(text: String, substring: Boolean = false) {
    waitForText(text, substring)
    // When several nodes carry the text, the first in the semantics tree is clicked.
    onAllNodesWithText(text, substring = substring).onFirst().performClick()
    waitForIdle()
}

/**
 * Needs a node that accepts text input and has a text value equal to the placeholder; hasText
 * checks editable text as well.
 */
fun AppRule.field(placeholder: String): SemanticsNodeInteraction = onNode(hasSetTextAction() and hasText(placeholder))

/** From the main screen: the profile tab, its sign-in prompt, the auth screen's e-mail form. */
fun AppRule.openEmailForm() {
    waitForText("Главная")
    tap("Профиль")
    tap("Войти")
    tap("Войти по email")
}

fun AppRule.fillEmailForm(email: String, password: String, name: String? = null, clear: Boolean = false) {
    // With clear, every text field is emptied by index. The nodes are queried again each time,
    // because the list can change after an edit.
    if (clear) onAllNodes(hasSetTextAction()).fetchSemanticsNodes().indices.forEach { onAllNodes(hasSetTextAction())[it].performTextClearance() }
    field("Email").performTextInput(email)
    field("Пароль").performTextInput(password)
    if (name != null) field("Имя").performTextInput(name)
    // The form's single toggle is clicked only on a first fill, so a refill with clear does not
    // switch it back.
    if (!clear) onNode(isToggleable()).performClick()
    waitForIdle()
}

/** Signs in with e-mail and password and waits for the profile to show [name]. */
fun AppRule.signInByEmail(email: String, password: String, name: String, fromProfile: Boolean = false) {
    if (fromProfile) { tap("Войти"); tap("Войти по email") } else openEmailForm()
    fillEmailForm(email, password)
    tap("Войти")
    waitForText(name)
}

/** A column of a stand-in row as text (null when absent or null). */
fun JsonObject.column(name: String): String? = (get(name) as? JsonPrimitive)?.contentOrNull

