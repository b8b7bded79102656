/*
 * Renders a single-line text field bound both ways to a shared MutableState: each edit is written
 * back into nameState, and the field redraws from nameState.value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class ProfileNameFieldContent(private val nameState: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Reading nameState.value here subscribes this composable to the state, so writes from
        // elsewhere also update the field.
        var value = nameState.value
        val modifier = Modifier.fillMaxWidth().padding(12.dp)
        // singleLine makes the field scroll horizontally instead of wrapping.
        BasicTextField(
            value = value,
            onValueChange = { it -> nameState.value = it },
            modifier = modifier,
            textStyle = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp),
            cursorBrush = SolidColor(Color(0xFF007AFF)),
            singleLine = true
        )
    }
}
