/*
 * Shared no-argument function object that always returns null.
 */
package app.functions

class NullProvider : () -> Any? {

    override fun invoke() = null

    companion object {
        @JvmField
        val NULL_INSTANCE = NullProvider()
    }
}
