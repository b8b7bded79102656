package app.ui.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps the launch action so callers can open the picker without knowing its launcher type.
 */
data class ImagePickerLauncher(
    val launch: () -> Unit
)

/**
 * Image picker through the activity result APIs: the system picker returns content URIs, whose
 * bytes are read on the IO dispatcher and handed to onResult in the order picked. A cancelled
 * pick (no URIs) does not call onResult; a URI that cannot be opened is skipped.
 */
@Composable
fun rememberPlatformImagePicker(scope: CoroutineScope, onResult: (List<ByteArray>) -> Unit): ImagePickerLauncher {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            scope.launch {
                val images = withContext(Dispatchers.IO) {
                    uris.mapNotNull { uri ->
                        try {
                            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                onResult(images)
            }
        }
    }
    return remember(launcher) { ImagePickerLauncher(launch = { launcher.launch("image/*") }) }
}
