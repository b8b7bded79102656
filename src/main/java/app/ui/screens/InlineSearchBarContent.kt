/*
 * Draws one row of a search bar whose look depends on the expanded flag: a search icon, then
 * either a single-line text field with a clear button or plain placeholder text. The field keeps
 * no text of its own. It shows query and reports each edit through onQueryChange, so the caller
 * must store the new value and pass it back for typing to appear. The keyboard's search key and
 * the clear button hand off to onSearch and onClear.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Content of the inline search bar: an editable field when [expanded],
 * otherwise just the [placeholder] text next to the search icon.
 */
class InlineSearchBarContent(
    private val expanded: Boolean,
    private val focusRequester: FocusRequester,
    private val onSearch: () -> Unit,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val onClear: () -> Unit,
    private val placeholder: String
) {

    /**
     * The Row fills all space its parent gives it, with 14 dp padding on each side, and centers
     * the icon, field and button vertically.
     */
    @Composable
    fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val searchIcon = Icons.Default.Search
            val iconModifier = Modifier.size(18.dp)
            // While expanded, the icon uses the primary text colour; collapsed, it uses the same
            // tertiary colour as the placeholder.
            val iconTint = if (expanded) AppColors.textPrimary else AppColors.textTertiary
            Icon(
                imageVector = searchIcon,
                contentDescription = null,
                modifier = iconModifier,
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(8.dp))
            if (expanded) {
                // weight(1f) gives the field all width left after the icon, the 8 dp spacer and
                // the 24 dp clear button, which keeps the button at the right end. The caller's
                // focusRequester can only take focus while this field is in the composition.
                val queryModifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                val queryTextStyle = TextStyle(
                    fontSize = 14.sp,
                    color = AppColors.textPrimary
                )
                val cursorBrush = SolidColor(AppColors.brandPrimary)
                // ImeAction.Search below chooses the key the soft keyboard shows; pressing it
                // calls onSearch.
                val keyboardActions = KeyboardActions(onSearch = { onSearch() })
                val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = queryModifier,
                    singleLine = true,
                    textStyle = queryTextStyle,
                    cursorBrush = cursorBrush,
                    keyboardActions = keyboardActions,
                    keyboardOptions = keyboardOptions,
                    decorationBox = { innerTextField ->
                        // The placeholder shows only while the query is empty.
                        Box(contentAlignment = Alignment.TopStart) {
                            if (query.isEmpty()) {
                                Text(placeholder, fontSize = 14.sp, color = AppColors.textTertiary)
                            }
                            // The text field is drawn after the placeholder, so its text and
                            // cursor sit on top at the same top-start corner.
                            innerTextField()
                        }
                    }
                )
                val clearModifier = Modifier.size(24.dp)
                // The button only calls onClear; emptying query or collapsing the bar is up to the
                // caller.
                IconButton(
                    onClick = onClear,
                    modifier = clearModifier
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Cancel",
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.textTertiary
                    )
                }
            } else {
                // When collapsed, no text field exists, so query is not shown and focusRequester
                // has nothing to focus.
                Text(
                    text = placeholder,
                    color = AppColors.textTertiary,
                    fontSize = 14.sp
                )
            }
        }
    }
}
