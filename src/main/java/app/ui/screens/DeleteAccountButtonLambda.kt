/*
 * Renders a Material 3 button for deleting the account: a 20dp icon, an 8dp gap and a white
 * semibold label looked up from StringResources. A click goes straight to the caller's onClick, so
 * the button holds no state and does no deletion itself.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources

/**
 * Account deletion button with icon and label.
 */
@Composable
fun DeleteAccountButton(onClick: () -> Unit) {
    Button(
        onClick = onClick
    ) {
        // The icon has a null content description, so screen readers rely on the label text that
        // follows it.
        Icon(Icons.Default.DeleteForever, null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(
            StringResources["profile.delete_account"],
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
