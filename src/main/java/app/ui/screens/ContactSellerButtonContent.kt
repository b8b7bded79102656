/*
 * Draws the label of a contact-seller button as a message icon, a gap and a bold translated
 * caption; the RowScope receiver means it can only be called inside a Row scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources

/**
 * "Contact Seller" button label.
 */
@Composable
fun RowScope.ContactSellerButtonContent() {
    // contentDescription is null, so the icon is decorative and the caption carries the meaning.
    Icon(
        Icons.AutoMirrored.Filled.Message,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(Modifier.width(8.dp))
    // If the translation is missing, the key itself is shown.
    Text(
        text = StringResources.translations["listing.contact_seller"]
            ?: "listing.contact_seller",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}
