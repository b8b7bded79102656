/*
 * Configures a Ktor request as a POST, copies in the given headers, then adds one x-region header
 * for the default region and another for the chosen region.
 */
package app.data

import io.github.jan.supabase.functions.FunctionRegion
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.Headers
import io.ktor.http.HttpMethod

internal class DeleteAccountBody(private val region: FunctionRegion, private val headers: Headers, private val defaultRegion: FunctionRegion) : kotlin.jvm.functions.Function1<HttpRequestBuilder, kotlin.Unit> {

    override operator fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.headers.appendAll(headers)
        // Ktor's header appends rather than replaces, so both x-region values are sent, with the
        // default region first.
        builder.header("x-region", defaultRegion.value)
        builder.header("x-region", region.value)
    }
}
