/*
 * Supplies the inside of a sign-out button: an exit icon tinted in the brand color, an 8 dp gap,
 * then the localized sign-out label in the same color, laid out in the caller's row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Typed as a RowScope extension lambda so it can be passed wherever a row content slot is
 * expected, such as a Material button's content. The icon's null content description marks it as
 * decorative, since the label beside it names the action.
 */
val SignOutButtonContent: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppColors.brandPrimary
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        StringResources.get("profile.sign_out"),
                        color = AppColors.brandPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
}
