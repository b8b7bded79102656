/*
 * Supplies a fresh random UUID string for kind 0 and null for any other kind; the two null
 * instances serve as default factories for composition locals.
 */
package app.compose.support

import java.util.UUID
import kotlin.jvm.internal.Lambda

class UuidSupplier(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        val randomUuid: UuidSupplier = UuidSupplier(0, 0)
        val nullFirst: UuidSupplier = UuidSupplier(0, 1)
        val nullSecond: UuidSupplier = UuidSupplier(0, 2)
    }
}
