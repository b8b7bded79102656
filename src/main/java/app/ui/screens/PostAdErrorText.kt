/*
 * Renders the error message held in state as padded red text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding

@Composable
fun PostAdErrorText(state: MutableState<String?>) {
    // The !! means callers must compose this only while state holds a non-null message; on null it
    // throws.
    Text(
        modifier = Modifier.padding(12.dp),
        text = state.value!!,
        color = Color.Red,
        fontSize = 14.sp
    )
}
