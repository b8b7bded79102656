/*
 * Renders one person-icon text field as the content of an animated visibility block. The
 * constructor carries the value, change callback and focus inputs. The scope parameter is never
 * read.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import app.ui.StringResources

class EmailSectionVisibilityContent(
    val value: String,
    val onValueChange: (String) -> Unit,
    val focusManager: FocusManager,
    val focusNext: Boolean,
    val onDone: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val placeholder = StringResources.translations[
            "auth.email.name_placeholder"
        ] ?: "auth.email.name_placeholder"
        // The Done handler is remembered with focusManager, focusNext and onDone as keys. A new
        // ConditionalAction is built only when one of them changes, not on every recomposition.
        authTextField(
            value,
            onValueChange,
            placeholder,
            Icons.Default.Person,
            imeAction = ImeAction.Done,
            onImeAction = remember(
                focusManager,
                focusNext,
                onDone
            ) { ConditionalAction(focusManager, focusNext, onDone) }
        )
    }

}
