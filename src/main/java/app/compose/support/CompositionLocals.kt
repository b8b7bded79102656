/*
 * Holds a composition local that yields null wherever no value is provided above it.
 */
package app.compose.support

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocals {
    val defaultLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf(
        defaultFactory = UuidSupplier.Companion.nullFirst
    )
}
