package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listing.ui.ResetStateAction
import app.theme.AppColors
import app.ui.StringResources
import app.ui.components.ConditionalAction as ConditionalClick

/** The word the user types to confirm the deletion. */
private const val DELETE_CONFIRM_WORD = "УДАЛИТЬ"

/**
 * Account management: the irreversibility warning and the delete-account button. The button opens
 * a confirmation dialog whose delete button stays disabled until [DELETE_CONFIRM_WORD] is typed;
 * [onLogout] then deletes the account (the container signs out and opens auth). While [isDeleting]
 * the dialog shows a spinner and cannot be dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountManagementScreen(
    onBack: () -> Unit,
    onLogout: () -> Unit,
    isDeleting: Boolean,
    modifier: Modifier = Modifier,
) {
    val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val confirmText: MutableState<String> = remember { mutableStateOf("") }

    if (showDialog.value) {
        val canDelete = confirmText.value == DELETE_CONFIRM_WORD && !isDeleting
        // Closing clears the typed word (ResetStateAction 1: flag false, text "").
        val reset = remember { ResetStateAction(showDialog, confirmText, 1) }
        AlertDialog(
            onDismissRequest = { if (!isDeleting) reset.invoke() },
            icon = {
                Icon(Icons.Default.Warning, null, Modifier.size(32.dp), tint = AppColors.brandPrimary)
            },
            title = {
                Text(
                    StringResources.translations["profile.delete_account_title"] ?: "profile.delete_account_title",
                    textAlign = TextAlign.Center,
                )
            },
            text = { AccountManagementContent(confirmText).invoke() },
            confirmButton = {
                // Runs onLogout only while enabled (ConditionalAction 3).
                val onClick = remember(canDelete, onLogout) { ConditionalClick(canDelete, onLogout, 3) }
                TextButton(onClick = { onClick.invoke() }, enabled = canDelete) {
                    with(DeleteAccountButtonContent(isDeleting, canDelete)) { invoke() }
                }
            },
            dismissButton = {
                TextButton(onClick = { reset.invoke() }, enabled = !isDeleting) {
                    DialogTextLambda.cancelAccountLambda()
                }
            },
            containerColor = AppColors.cardBackground,
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.appBackground),
    ) {
        TopAppBar(
            title = {
                Text("Управление аккаунтом", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = StringResources.translations["common.close"] ?: "common.close",
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.appBackground,
                titleContentColor = AppColors.textPrimary,
                navigationIconContentColor = AppColors.textPrimary,
            ),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = AppColors.cardBackground,
            ) {
                AccountDeletionWarning()
            }
            DeleteAccountButton(onClick = { showDialog.value = true })
        }
    }
}

/**
 * Placeholder of the confirmation field in the delete dialog: the word to type, greyed (kind 14).
 */
internal fun ComposableBlockOne(kind: Int): @Composable () -> Unit = {
    when (kind) {
        else -> Text(DELETE_CONFIRM_WORD, color = AppColors.textTertiary)
    }
}
