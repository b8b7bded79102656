package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Admin screen with a tab row over either the categories list or the users list. All mutable state
 * is hoisted to the caller, so this function only reads and writes it.
 */
@Composable
 fun AdminScreenContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    items: List<Any>,
    sections: List<Any>,
    labels: Map<String, String>,
    compact: Boolean,
    scope: CoroutineScope,
    onCreate: suspend (Any, Map<String, String>) -> Unit,
    onRefresh: () -> Unit,
    onReject: suspend (Any) -> Unit,
    onDismiss: (Any) -> Unit,
    usersCompact: Boolean,
    tabState: MutableState<AdminTab>,
    nameState: MutableState<String>,
    valuesState: MutableState<Map<String, String>>,
    errorState: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.Top, modifier = modifier.fillMaxSize().padding(paddingValues).background(AppColors.appBackground)) {
        // Remembered without keys so the tab row receives the same lambda on every recomposition;
        // it only writes tabState, which is stable.
        val onTabSelected: (AdminTab) -> Unit = remember { { tab: AdminTab -> tabState.value = tab } }
        // Tab counts come from the sizes of items and sections, so they update as the lists
        // change.
        AdminTabRow(tabState.value, items.size, sections.size, onTabSelected)
        when (tabState.value) {
            AdminTab.CATEGORIES -> {
                // Handlers are rebuilt only when the scope, callback or refresh action change
                val onCreateItem: (Any) -> Unit = remember(scope, onCreate, onRefresh) {
                    { item: Any ->
                        scope.launch {
                            // Reads valuesState at launch time, not when the handler was
                            // remembered, so the latest edited values are sent.
                            onCreate(item, valuesState.value)
                            // Clearing the error and refreshing run only after onCreate returns;
                            // if it throws, the coroutine ends before either step.
                            errorState.value = null
                            onRefresh()
                        }
                    }
                }
                val onRejectItem: (Any) -> Unit = remember(scope, onReject, onRefresh) {
                    { item: Any ->
                        scope.launch {
                            // Same order as creation: the error is cleared and the list refreshed
                            // only once onReject completes without throwing.
                            onReject(item)
                            errorState.value = null
                            onRefresh()
                        }
                    }
                }
                CategoriesTab(items, labels, compact, nameState.value, valuesState.value, onCreateItem, onRejectItem, onDismiss)
            }
            AdminTab.USERS -> {
                UsersContent(sections, usersCompact)
            }
        }
    }
}
