/*
 * Builds a name-editing panel with a title, a field from ProfileNameFieldContent bound to the
 * shared newName state, a live character counter, and a Cancel/Save button row. Both buttons close
 * the editor by writing false into isEditorVisible, which the caller owns. Save first passes the
 * current text to onConfirm. Because newName.value is read during composition, each edit redraws
 * the counter and rechecks whether Save is enabled.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

@Composable
internal fun ProfileNameEditor(newName: MutableState<String>, onConfirm: (String) -> Unit, isEditorVisible: MutableState<Boolean>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringResources.translations["profile.edit_name"] ?: "profile.edit_name",
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = AppColors.textTertiary.copy(alpha = 0.12f)
            ) {
                // ProfileNameFieldContent is called with newName and its result is invoked at
                // once, so the field edits the same state that the counter and Save button read.
                ProfileNameFieldContent(newName)()
            }

            // Shows the current length against 15; for example, "Alex" gives 4/15. This line only
            // displays the count and does not itself limit input.
            Text(
                text = "${newName.value.length}/15",
                color = AppColors.textTertiary,
                fontSize = 12.sp,
            )
        }

        HorizontalDivider(thickness = 0.5.dp, color = AppColors.textTertiary.copy(alpha = 0.3f))

        // A name must be non-blank and at least two characters long to be saved
        val isValid = newName.value.isNotBlank() && newName.value.length >= 2
        // Under isValid, "  " (two spaces) is rejected as blank and "A" as too short. " A" passes,
        // because the length counts whitespace.
        Row(
            modifier = Modifier.height(44.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only hides the editor; nothing here resets newName, so the typed text stays
            // in that state.
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = remember { { isEditorVisible.value = false } }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.translations["common.cancel"] ?: "common.cancel",
                    color = Color(0xFF007AFF),
                    fontSize = 17.sp
                )
            }
            VerticalDivider(thickness = 0.5.dp, color = AppColors.textTertiary.copy(alpha = 0.3f))
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickable(
                    enabled = isValid,
                    onClick = remember(newName, onConfirm) {
                        {
                            // newName.value is read when the click happens, not when the lambda is
                            // created, so the latest text is sent. onConfirm runs before the
                            // editor is hidden.
                            onConfirm(newName.value)
                            isEditorVisible.value = false
                        }
                    }
                ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.translations["common.save"] ?: "common.save",
                    color = if (isValid) Color(0xFF007AFF) else Color(0xFF007AFF).copy(alpha = 0.4f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
