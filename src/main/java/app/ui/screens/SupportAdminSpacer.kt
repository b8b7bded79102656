/*
 * Inserts an 80.dp vertical gap as a lazy list item; the LazyItemScope receiver limits calls to
 * item blocks.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SupportAdminSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}
