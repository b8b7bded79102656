package app.media

import picker.SelectionMode

class SelectionHolder(
    selectionMode: SelectionMode,
    val callback: () -> Any?,
) {
    // Cleared once a picked result has been handed on.
    var loading: Boolean = false
}
