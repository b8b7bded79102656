/*
 * Test-side handle on the HTTP backend. start() creates and starts the server once, on first use.
 * Afterwards the test reads and changes server state by reflection, while writes that should look
 * like client traffic go over REST.
 */
package com.calvatix.app

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * The stand-in backend (stubs/) for the tests, on the port the app's settings name. It is loaded
 * by the system class loader, outside Robolectric's sandbox, and reached over HTTP by the app and
 * by reflection from here.
 */
object Backend {
    /** The port of the backend URL in the app's settings (src/main/res/values/backend.xml). */
    val port: Int by lazy {
        // Only the port of the configured URL is used; a URL without an explicit port gives -1.
        Uri.parse(ApplicationProvider.getApplicationContext<Context>().getString(R.string.supabase_url)).port
    }
    private val server: Any by lazy {
        val type = ClassLoader.getSystemClassLoader().loadClass("stubs.StubServer")
        // The server is constructed with the port and started in one step, and the lazy delegate
        // makes both happen only once.
        type.getConstructor(Int::class.javaPrimitiveType).newInstance(port).also { type.getMethod("start").invoke(it) }
    }

    /**
     * Reading server forces its lazy creation; later calls do nothing.
     */
    fun start() { server }

    private fun call(name: String, vararg args: Any?): Any? =
        server.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(server, *args)

    fun rows(table: String): List<JsonObject> =
        Json.parseToJsonElement(call("rows", table).toString()).jsonArray.map { it.jsonObject }

    fun confirmationRequired(required: Boolean) { call("setConfirmationRequired", required) }

    fun uploadsFailing(failing: Boolean) { call("setUploadsFailing", failing) }

    fun confirmTelegram(token: String, telegramId: String, name: String) { call("confirmTelegram", token, telegramId, name) }

    /** Writes rows through the stand-in's REST API (insert, or merge on [conflict]). */
    fun upsert(table: String, conflict: String, json: String) {
        val connection = URL("http://127.0.0.1:$port/rest/v1/$table?on_conflict=$conflict").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("apikey", call("getAnonKey") as String)
        connection.setRequestProperty("Content-Type", "application/json")
        // merge-duplicates makes a row that conflicts on the on_conflict column update the
        // existing row instead of failing.
        connection.setRequestProperty("Prefer", "resolution=merge-duplicates")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any status outside 200..299 fails the test, with the table and code in the message.
        check(connection.responseCode in 200..299) { "upsert $table: ${connection.responseCode}" }
    }
}
