/*
 * Builds the content lambda for a lazy list item that shows the post-ad error text inside a
 * rounded card with a faint red tint.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Lazy list item content: red-tinted card around the post-ad error text
fun PostAdWarningItem(visibleState: MutableState<Boolean>): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.Red.copy(alpha = 0.1f)
    ) {
        // visibleState is handed on unchanged, so PostAdErrorText decides whether any text
        // appears; the surrounding card is drawn either way.
        PostAdErrorText(
            visibleState = visibleState
        )
    }
}
