/*
 * Renders an authentication button's label inside a row, preceded by a small white progress
 * spinner while a request is in flight.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources

@Composable
internal fun RowScope.AuthButtonContent(isLoading: Boolean, isSignUp: Boolean) {
    // While loading, the 20 dp spinner and an 8 dp gap come before the text, so the label moves
    // right rather than being replaced.
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(8.dp))
    }
    // A missing translation falls back to the lookup key itself, such as "auth.sign_up", so the
    // button never shows empty text.
    Text(text = if (isSignUp) StringResources.translations["auth.sign_up"] ?: "auth.sign_up" else StringResources.translations["auth.login"] ?: "auth.login", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
}
