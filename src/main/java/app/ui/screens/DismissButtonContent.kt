/*
 * Draws a dismiss label as a small close icon, a 6 dp gap and translated text; as a RowScope
 * extension it is meant for a Row scope such as a button's content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.StringResources

/**
 * Dismiss button label: small × icon + translated text.
 */
@Composable
fun RowScope.DismissButtonContent() {
    Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    // Falls back to showing the raw key when no translation exists.
    Text(
        text = StringResources.translations["admin.dismiss"]
            ?: "admin.dismiss"
    )
}
