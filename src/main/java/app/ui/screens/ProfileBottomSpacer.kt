/*
 * Emits a fixed 80 dp blank spacer as a lazy list item, giving the profile list extra scroll room
 * below its last entry.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable internal fun LazyItemScope.ProfileBottomSpacer() = Spacer(Modifier.height(80.dp))
