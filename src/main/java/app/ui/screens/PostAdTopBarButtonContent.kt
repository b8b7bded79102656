/*
 * Chooses what a white top-bar button shows: a small 16 dp spinner while showProgress is true,
 * otherwise a label whose wording depends on showSaveLabel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class PostAdTopBarButtonContent(
    private val showProgress: Boolean,
    private val showSaveLabel: Boolean,
) {
    /**
     * This is a RowScope extension operator, so it can only be invoked from inside a Row-scoped
     * content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        // showProgress takes priority. When it is true, showSaveLabel is ignored and no text is
        // drawn.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                if (showSaveLabel) "Сохранить" else "Готово",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
