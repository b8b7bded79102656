/*
 * Renders one masked auth field with a lock icon, using the password placeholder from
 * StringResources, or the key itself when no translation exists. The keyboard shows Next when
 * imeNext is set and Done otherwise, and its action handler is a FocusMoveAction built from the
 * same flags.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import app.ui.StringResources

internal class EmailSectionLambda(private val email: String,
                                  private val onEmailChange: (String) -> Unit,
                                  private val imeNext: Boolean,
                                  private val focusManager: FocusManager,
                                  private val enabled: Boolean,
                                  private val onDone: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on all four inputs, so one handler instance is reused across recompositions and is
        // rebuilt only when one of them changes.
        val imeAction = remember(imeNext, focusManager, enabled, onDone) {
            FocusMoveAction(imeNext, focusManager, enabled, onDone)
        }
        authTextField(
            value = email,
            onValueChange = onEmailChange,
            placeholder = StringResources.translations["auth.email.password_placeholder"] ?: "auth.email.password_placeholder",
            leadingIcon = Icons.Filled.Lock,
            isPassword = true,
            imeAction = if (imeNext) ImeAction.Next else ImeAction.Done,
            onImeAction = imeAction
        )
    }
}
