/*
 * Fills a row with a 14 sp prompt in the secondary text colour and a bold 14 sp action word in the
 * brand colour. isSignInMode picks both texts, and each is looked up in
 * StringResources.translations.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

class AuthSwitchButtonContent(val isSignInMode: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Falls back to the key itself when no translation exists.
        val switchText = if (isSignInMode) {
            StringResources.translations["auth.button.switch_to_sign_in"] ?: "auth.button.switch_to_sign_in"
        } else {
            StringResources.translations["auth.button.switch_to_sign_up"] ?: "auth.button.switch_to_sign_up"
        }
        Text(
            text = switchText,
            color = AppColors.textSecondary,
            fontSize = 14.sp
        )
        // The scope parameter is never used, so the row layout comes from the caller; this 4 dp
        // gap keeps the two texts apart.
        Spacer(Modifier.width(4.dp))
        // This uses the same isSignInMode test as the prompt, so the two texts always change
        // together. For example, true pairs the switch_to_sign_in prompt with the auth.login text.
        val actionText = if (isSignInMode) {
            StringResources.translations["auth.login"] ?: "auth.login"
        } else {
            StringResources.translations["auth.sign_up"] ?: "auth.sign_up"
        }
        Text(
            text = actionText,
            color = AppColors.brandPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        return Unit
    }
}
