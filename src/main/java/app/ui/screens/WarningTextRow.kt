/*
 * Displays a message in red beside a small red warning icon. Both are centred vertically with 8 dp
 * between them, and the row has 12 dp padding on every side. The icon has no content description,
 * so accessibility services read only the text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WarningTextRow(text: String) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positional arguments are the image, a null description, a 16 dp size and a red tint.
        Icon(Icons.Default.Warning, null, Modifier.size(16.dp), Color.Red)
        Text(text, fontSize = 14.sp, color = Color.Red)
    }
}
