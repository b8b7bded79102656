/*
 * Builds the submit area of an email form as a lambda that runs inside an AnimatedVisibilityScope.
 * It stacks a full-width submit button, a consent block and a secondary text button 8dp apart. The
 * caller owns all state and passes current values in, so each rebuild reflects them.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Returns the content rather than emitting it, so a caller can hand it to an animated-visibility
 * container.
 */
internal fun emailSection(
    email: String,
    password: String,
    requiresName: Boolean,
    name: String,
    isLoading: Boolean,
    isAccepted: Boolean,
    onSubmit: () -> Unit,
    showAlternate: Boolean,
    onResend: (Boolean) -> Unit,
    onSecondaryClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // The button is enabled only with no load running, a non-empty email containing "@", a
        // password, an accepted flag and, when requiresName is true, a name. For example, "a@b"
        // with "x" and accepted gives true, but requiresName with an empty name gives false.
        val canSubmit = !isLoading && email.isNotEmpty() && email.contains("@") && password.isNotEmpty() && (!requiresName || name.isNotEmpty()) && isAccepted
        Button(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = canSubmit,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (email.isNotEmpty() && email.contains("@") && password.isNotEmpty() && (!requiresName || name.isNotEmpty()) && isAccepted) {
                    // Applies only while the button is enabled; during loading Material uses
                    // disabledContainerColor instead.
                    AppColors.brandPrimary
                } else {
                    // Matches disabledContainerColor, so an invalid form looks the same whether or
                    // not it is disabled.
                    AppColors.textTertiary.copy(alpha = 0.3f)
                },
                contentColor = Color.White,
                disabledContainerColor = AppColors.textTertiary.copy(alpha = 0.3f),
                disabledContentColor = Color.White.copy(alpha = 0.7f),
            ),
            content = { AuthButtonContent(isLoading, requiresName) },
        )

        consentSection(showAlternate, onResend)

        // Its label depends on requiresName through AuthSwitchButtonContent.
        TextButton(
            onClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
            content = { AuthSwitchButtonContent(requiresName).invoke(this) },
        )
    }
}
