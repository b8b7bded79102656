package app.ui.screens

import kotlin.jvm.internal.Lambda

class ListItemAccessor(@JvmField val items: List<*>, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    // Reads the element at the given index and yields no content type.
    override fun invoke(index: Any?): Any? {
        // The lookup still runs, so an out-of-range index throws even though the value is
        // discarded.
        items[(index as Number).toInt()]
        return null
    }
}
