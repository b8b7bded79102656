/*
 * Signs a second user in through the backend's password-grant token endpoint when constructed.
 * After that it sends JSON straight to REST tables with that session, outside the app's UI. The
 * init order matters: the token request must authorise with the anon key, because the session
 * token is not assigned until it returns. Every request asks for the written rows back and fails
 * with method, path, status and body on any non-2xx status.
 */
package com.calvatix.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The other user: a session from the stand-in's /auth/v1/token and plain REST calls with it. */
class RestUser(email: String, password: String) {
    private val base = "http://127.0.0.1:${Backend.port}"
    /**
     * The anon key comes from the app's own resources and goes out as apikey on every request.
     */
    private val key = ApplicationProvider.getApplicationContext<Context>().getString(R.string.supabase_anon_key)
    private val http = HttpClient.newHttpClient()
    private val token: String
    val id: String

    init {
        // bearer is passed explicitly: the default would read token before it's assigned.
        val session = call("POST", "/auth/v1/token?grant_type=password", """{"email":"$email","password":"$password"}""", bearer = key).jsonObject
        token = session["access_token"]!!.jsonPrimitive.content
        id = session["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    /**
     * With return=representation the response is an array of the inserted rows; its first element
     * is the new row.
     */
    fun insert(table: String, row: String): JsonObject = call("POST", "/rest/v1/$table", row).jsonArray[0].jsonObject

    /**
     * filter is appended to the query string as given.
     */
    fun update(table: String, filter: String, patch: String): JsonElement = call("PATCH", "/rest/v1/$table?$filter", patch)

    private fun call(method: String, path: String, body: String, bearer: String = token): JsonElement {
        val request = HttpRequest.newBuilder(URI(base + path))
            .header("apikey", key).header("Authorization", "Bearer $bearer")
            .header("Content-Type", "application/json").header("Prefer", "return=representation")
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        // check throws IllegalStateException, so a failed setup call stops the test with the
        // server's reply in the message.
        check(response.statusCode() in 200..299) { "$method $path: ${response.statusCode()} ${response.body()}" }
        // An empty body fails to parse, so callers depend on the representation header.
        return Json.parseToJsonElement(response.body())
    }
}
