/*
 * Draws a row with a red delete icon followed by a red localized label, vertically centred and 12
 * dp apart.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.StringResources

/** Content composable for the delete action row */
@Composable
fun DeleteRowContent() {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null description makes accessibility services skip the icon, so only the label beside it
    // is announced.
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = Color(0xFFFF3B30),
    )
    // If the translation table has no entry for the key, the raw key itself is shown as the label.
    Text(
      text = StringResources.translations["common.delete"] ?: "common.delete",
      color = Color(0xFFFF3B30),
    )
  }
}
