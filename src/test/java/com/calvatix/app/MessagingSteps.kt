package com.calvatix.app

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Shared steps of the messaging tests (issue 7): sign in through the UI, the other user's calls over REST. */

/**
 * Under ui-test, rememberCoroutineScope runs unconfined, so a screen's coroutine resumes on the
 * HTTP client's thread after a network call (where the app on a device is back on the main thread);
 * navigation then fails the lifecycle's main-thread check. This rule lets that check pass.
 */
class AnyThreadLifecycle : ExternalResource() {
    override fun before() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })

    }
    override fun after() = ArchTaskExecutor.getInstance().setDelegate(null)
}

fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
    waitForBackend(timeoutMs) { onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun AndroidComposeTestRule<*, *>.waitForNoText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
    waitForBackend(timeoutMs) { onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

/**
 * Waits for a backend effect. The view model's coroutines run on the main looper, which
 * Robolectric runs only when the test thread lets it, so each check lets it run first.
 */
fun AndroidComposeTestRule<*, *>.waitForBackend(timeoutMs: Long = 15_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) { ShadowLooper.idleMainLooper(); condition() }

/** Profile tab → sign-in prompt → e-mail form of the auth screen; back on the profile, signed in. */
fun AndroidComposeTestRule<*, *>.signIn(email: String, password: String) {
    waitForText("Профиль")
    onNodeWithText("Профиль").performClick()
    onNodeWithText("Войти").performClick()
    onNodeWithText("Войти по email").performClick()
    onNodeWithText("Email").performTextInput(email)
    onNodeWithText("Пароль").performTextInput(password)
    onNode(isToggleable()).performScrollTo().performClick()
    onAllNodesWithText("Войти").onLast().performScrollTo().performClick()
    waitForNoText("Войти через Google")
    waitForText(email)
}

/** The other user: a session from the stand-in's /auth/v1/token and plain REST calls with it. */
class RestUser(email: String, password: String) {
    private val base = "http://127.0.0.1:${Backend.port}"
    private val key = ApplicationProvider.getApplicationContext<Context>().getString(R.string.supabase_anon_key)
    private val http = HttpClient.newHttpClient()
    private val token: String
    val id: String

    init {
        val session = call("POST", "/auth/v1/token?grant_type=password", """{"email":"$email","password":"$password"}""", bearer = key).jsonObject
        token = session["access_token"]!!.jsonPrimitive.content
        id = session["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    fun insert(table: String, row: String): JsonObject = call("POST", "/rest/v1/$table", row).jsonArray[0].jsonObject

    fun update(table: String, filter: String, patch: String): JsonElement = call("PATCH", "/rest/v1/$table?$filter", patch)

    private fun call(method: String, path: String, body: String, bearer: String = token): JsonElement {
        val request = HttpRequest.newBuilder(URI(base + path))
            .header("apikey", key).header("Authorization", "Bearer $bearer")
            .header("Content-Type", "application/json").header("Prefer", "return=representation")
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        check(response.statusCode() in 200..299) { "$method $path: ${response.statusCode()} ${response.body()}" }
        return Json.parseToJsonElement(response.body())
    }
}
