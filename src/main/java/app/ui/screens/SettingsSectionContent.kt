/*
 * Hosts a ColumnScope content lambda, such as settingsSection's, in a default Column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun SettingsSectionContent(content: @Composable ColumnScope.() -> Unit) {
    Column(
        content = content
    )
}
