package com.calvatix.app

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
    const val PORT = 54321
    private val server: Any by lazy {
        val type = ClassLoader.getSystemClassLoader().loadClass("stubs.StubServer")
        type.getConstructor(Int::class.javaPrimitiveType).newInstance(PORT).also { type.getMethod("start").invoke(it) }
    }

    fun start() { server }

    private fun call(name: String, vararg args: Any?): Any? =
        server.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(server, *args)

    fun rows(table: String): List<JsonObject> =
        Json.parseToJsonElement(call("rows", table).toString()).jsonArray.map { it.jsonObject }

    fun confirmationRequired(required: Boolean) { call("setConfirmationRequired", required) }

    fun confirmTelegram(token: String, telegramId: String, name: String) { call("confirmTelegram", token, telegramId, name) }
}
