package app.ui.components

/**
 * Wraps the launch action so callers can open the picker without knowing its launcher type.
 */
data class ImagePickerLauncher(
    val launch: () -> Unit
)
