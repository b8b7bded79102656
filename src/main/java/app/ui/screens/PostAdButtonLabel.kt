/*
 * Draws the post-ad button text in white semibold 16sp. It looks up home.post_ad in
 * StringResources.strings and shows the key itself when the lookup yields null.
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
fun RowScope.PostAdButtonLabel() {
    val label = StringResources.strings["home.post_ad"]
    Text(label ?: "home.post_ad", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
