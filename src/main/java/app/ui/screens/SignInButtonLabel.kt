/*
 * Shows the translated sign-in text in white semibold for a button row; if the translations lack
 * the key, the key itself is displayed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.StringResources

@Composable
fun RowScope.SignInButtonLabel() {
    Text(
        StringResources.translations["profile.sign_in"] ?: "profile.sign_in",
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold
    )
}
