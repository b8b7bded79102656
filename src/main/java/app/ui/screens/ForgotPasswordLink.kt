/*
 * Draws a right-aligned, tappable translated label that calls the caller's onClick. It is declared
 * on AnimatedVisibilityScope, so it can only be called inside an animated-visibility block, though
 * its body uses no members of that scope.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

@Composable
internal fun AnimatedVisibilityScope.ForgotPasswordLink(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // When the key is missing from the translations map, the raw key string is shown instead.
        Text(
            text = StringResources.translations["auth.email.forgot_password"] ?: "auth.email.forgot_password",
            modifier = Modifier.clickable(onClick = onClick),
            color = AppColors.textSecondary,
            fontSize = 14.sp,
        )
    }
}
