/*
 * Shows either a message or a single-line input field in a column spaced 12dp. Which one appears
 * depends on whether errorState holds a value. Both states belong to the caller, so setting
 * errorState back to null brings the field back with whatever text inputState still holds.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.components.ReportSheetStateSetter

@Composable
fun AuthFieldsContent(errorState: MutableState<String?>, inputState: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Any non-null message hides the input field entirely, even an empty one.
        if (errorState.value != null) {
            // The message is drawn in a fixed green colour, not a theme colour.
            Text(errorState.value!!, color = Color(0xFF34C759), fontSize = 14.sp)
        } else {
            // The field shows inputState.value, so its text changes only when inputState changes.
            // Edits go to a ReportSheetStateSetter built from inputState and 9, and remember keeps
            // that setter across recompositions. Both focus states share the theme's input
            // background and have transparent borders.
            OutlinedTextField(
                value = inputState.value,
                onValueChange = remember { ReportSheetStateSetter(inputState, 9) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = AuthComposableSingletons.inputPlaceholder,
                leadingIcon = AuthComposableSingletons.inputLeadingIcon,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.inputBackground(),
                    unfocusedContainerColor = AppColors.inputBackground(),
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent))
        }
    }
}
