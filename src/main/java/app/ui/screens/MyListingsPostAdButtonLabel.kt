/*
 * Renders the white, semibold label of the post-ad button, looking its text up in the translation
 * table and showing the raw key when no translation exists.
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
internal fun RowScope.MyListingsPostAdButtonLabel() = Text(
    text = StringResources.translations["my_listings.post_ad"]
        ?: "my_listings.post_ad",
    color = Color.White,
    fontSize = 17.sp,
    fontWeight = FontWeight.SemiBold
)
