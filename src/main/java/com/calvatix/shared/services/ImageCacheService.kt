/*
 * Holds a serializable wrapper class around a list of CachedImage values.
 */
package com.calvatix.shared.services

class ImageCacheService {

    @kotlinx.serialization.Serializable
    data class CachedImages(val images: List<CachedImage>)
}
