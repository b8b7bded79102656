/*
 * Starts the app against an app_config that asks for Android version "1.10" with force_update on.
 * It checks that the update prompt shows "Обновить" and offers no "Позже".
 */
package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start with a backend whose minimum Android version is above the app's (1.0), update forced. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @get:Rule(order = 0)
    val app = AppStart {
        // Runs inside AppStart at order 0, so the config rows are in place before the activity
        // starts; each value is itself a JSON string.
        Backend.upsert("app_config", "key", """[{"key": "min_version", "value": "{\"android\": \"1.10\"}"}, {"key": "force_update", "value": "true"}]""")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun requiredUpdateShowsThePromptWithoutLater() {
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Обновить").fetchSemanticsNodes().isNotEmpty() }
        // "1.10" is above "1.0" segment by segment (10 > 0), and a forced update offers no "later".
        compose.onNodeWithText("Позже").assertDoesNotExist()
    }
}
