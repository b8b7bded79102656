package com.calvatix.shared.services

/**
 * One cached image of a pending listing, stored as text (the encoded image bytes);
 * ImageCacheStore reads ImageCacheService.CachedImages.images as strings.
 */
typealias CachedImage = String
