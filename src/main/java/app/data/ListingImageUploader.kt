/*
 * Takes a list of photo byte arrays and uploads each one to the bucket under its own path. It
 * collects the public URL of each upload in input order and reports progress after every upload.
 * Failures come back as a Result rather than an exception.
 */
package app.data

import io.github.jan.supabase.storage.storage
import io.ktor.http.ContentType
import java.util.UUID

/**
 * Uploads listing photos to Supabase Storage and hands back their public URLs, which are stored in
 * `listings.image_urls` and loaded by the image loader as they are.
 */
class ListingImageUploader(
    private val bucket: String = "listing-images"
) {
    /**
     * The client is fetched once, when the uploader is built.
     */
    private val client = SupabaseHolder.getSupabaseClient()

    /**
     * Uploads [images] (already compressed JPEG bytes) one by one under the [key] prefix and reports
     * the share done after each one through [onProgress] (0..1). The first failed upload fails the
     * whole call; objects already uploaded stay in the bucket.
     */
    suspend fun uploadImages(
        images: List<ByteArray>,
        key: String,
        onProgress: (Float) -> Unit
    ): Result<List<String>> {
        return try {
            val bucketApi = client.storage.from(bucket)
            val urls = ArrayList<String>(images.size)
            // Paths take the form listings/abc_0_ plus 8 random UUID characters plus .jpg for key
            // abc and the first image.
            for ((index, bytes) in images.withIndex()) {
                // The random part keeps two uploads made in the same millisecond apart.
                val path = "listings/${key}_${index}_${UUID.randomUUID().toString().take(8)}.jpg"
                bucketApi.upload(path, bytes) {
                    contentType = ContentType.Image.JPEG
                }
                urls.add(bucketApi.publicUrl(path))
                // With three images, progress reports 0.33, 0.67 and 1.0. An empty list reports
                // nothing and succeeds with no URLs.
                onProgress((index + 1).toFloat() / images.size)
            }
            println("[ImageUploader] Uploaded ${urls.size} images")
            Result.success(urls)
        } catch (e: Exception) {
            println("[ImageUploader] Upload failed: ${e.message}")
            Result.failure(e)
        }
    }
}
