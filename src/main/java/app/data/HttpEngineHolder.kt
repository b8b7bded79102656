/*
 * Holds one OkHttp engine for Ktor, created once when the object first loads.
 */
package app.data

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

object HttpEngineHolder {
    val defaultEngine: HttpClientEngine = OkHttp.create()
}
