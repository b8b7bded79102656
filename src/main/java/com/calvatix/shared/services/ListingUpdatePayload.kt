/*
 * Defines a serializable record of listing fields whose camelCase properties map to snake_case
 * JSON keys through SerialName.
 */
package com.calvatix.shared.services

/**
 * Price, subcategory and image fields default to null, so callers may leave them out, while title,
 * description, location and category must always be given.
 */
@kotlinx.serialization.Serializable
internal data class ListingUpdatePayload(
    @kotlinx.serialization.SerialName("title") val title: String,
    @kotlinx.serialization.SerialName("description") val description: String,
    @kotlinx.serialization.SerialName("price_amount") val priceAmount: Double? = null,
    @kotlinx.serialization.SerialName("price_period") val pricePeriod: String? = null,
    @kotlinx.serialization.SerialName("location") val location: String,
    @kotlinx.serialization.SerialName("category") val category: String,
    @kotlinx.serialization.SerialName("work_subcategory") val workSubcategory: String? = null,
    @kotlinx.serialization.SerialName("housing_subcategory") val housingSubcategory: String? = null,
    @kotlinx.serialization.SerialName("image_urls") val imageUrls: List<String>? = null
)
