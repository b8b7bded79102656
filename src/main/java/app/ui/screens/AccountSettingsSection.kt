/*
 * Renders one settings row, a person icon with a fixed label, whose click calls onAccountClick; as
 * a composable ColumnScope function it can serve as column content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable

class AccountSettingsSection(val onAccountClick: () -> Unit) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        SettingsItem(Icons.Default.Person, "Управление аккаунтом", onClick = onAccountClick)
        return Unit
    }
}
