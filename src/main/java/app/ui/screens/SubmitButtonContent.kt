/*
 * Fills a support submit button with either a spinner or a caption. The choice depends on
 * loading.value, which is read during composition, so any change to that state redraws this
 * content and swaps the two.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources

/**
 * Content for the support "Submit" button: a progress indicator while
 * `loading` is set, otherwise the translated label.
 */
@Composable
fun RowScope.SubmitButtonContent(loading: MutableState<Boolean>) {
    if (loading.value) {
        // While loading, the caption is replaced by a 20 dp white spinner.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        // The translated caption is drawn in white, and the key itself is shown if no translation
        // is found.
        Text(
            text = StringResources.translations["support.submit"]
                ?: "support.submit",
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
