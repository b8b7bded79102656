/*
 * Configures a Ktor request as a POST with an x-region header that carries the given function
 * region's value.
 */
package app.data

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod

internal class RegionRequest(private val region: io.github.jan.supabase.functions.FunctionRegion) : kotlin.jvm.functions.Function1<io.ktor.client.request.HttpRequestBuilder, kotlin.Unit> {

    override operator fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.method = HttpMethod.Post
        builder.header("x-region", region.value)
    }
}
