/*
 * Malformed text is not caught here: Instant.parse throws, and that ends decoding of the enclosing
 * object.
 */
package com.calvatix.shared.util

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an Instant as its ISO-8601 string and reads it back with Instant.parse.
 */
object InstantSerializer : KSerializer<Instant> {
    /**
     * PrimitiveKind.STRING tells formats to expect a bare string value. The serial name identifies
     * this descriptor and should be unique.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.calvatix.shared.util.InstantSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        // The text is written in UTC with a trailing Z.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
