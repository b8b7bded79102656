/*
 * Configures a Ktor request with the token as a URL query parameter and an x-region header taken
 * from the given region.
 */
package app.data

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod

internal class TokenRegionRequest(private val region: io.github.jan.supabase.functions.FunctionRegion, private val token: String) : kotlin.jvm.functions.Function1<io.ktor.client.request.HttpRequestBuilder, kotlin.Unit> {

    override operator fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        // The last assignment sets the method, so the request goes out as a GET.
        builder.method = HttpMethod.Get
        builder.url.parameters.append("token", token)
        builder.header("x-region", region.value)
    }
}
