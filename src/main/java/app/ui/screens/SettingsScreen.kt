/*
 * Renders the settings page and switches it between three local states: the list, a sign-out
 * confirmation over the list, and a legal document shown in place of the list. An early return
 * lets the open legal document replace the whole screen, and the system back button is rerouted
 * while it is set. Most rows forward their tap to a callback. The exceptions are the two legal
 * rows, which set the document state, and sign out, which only opens the confirmation.
 * SettingsItem, SettingsCard and SettingsDivider give every row and card the same layout.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Settings: account management, support and my reports; privacy policy, terms of use and the app
 * version; sign out after a confirmation. The legal documents open over this screen (LegalScreen)
 * and close back to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onAccountManagement: () -> Unit,
    onSupport: () -> Unit,
    onSignOut: () -> Unit,
    onMyReports: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both pieces of state live only in this composable; the caller learns nothing until one of
    // the callbacks fires.
    val showSignOutDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val legalDocument: MutableState<LegalDocument?> = remember { mutableStateOf(null) }

    val openDocument = legalDocument.value
    // While a document is open, only LegalScreen is composed and the function returns, so neither
    // the dialog nor the list below exists. Setting the state back to null brings them back.
    if (openDocument != null) {
        // BackHandler is registered only in this branch, so a system back press closes the
        // document and stays in settings. With no document open, back goes to whatever handler
        // sits further out.
        BackHandler { legalDocument.value = null }
        LegalScreen(openDocument, onBackClick = { legalDocument.value = null }, modifier = modifier)
        return
    }

    if (showSignOutDialog.value) {
        // Confirm clears the flag before calling onSignOut, so the dialog is already gone if the
        // caller navigates away at that point; cancel and an outside tap only clear the flag.
        AlertDialog(
            onDismissRequest = { showSignOutDialog.value = false },
            title = {
                Text(
                    StringResources.translations["profile.sign_out"] ?: "profile.sign_out",
                    fontWeight = FontWeight.SemiBold,
                )
            },
            text = { Text("Вы уверены, что хотите выйти из аккаунта?", color = AppColors.textSecondary) },
            confirmButton = {
                TextButton(onClick = {
                    showSignOutDialog.value = false
                    onSignOut()
                }) {
                    DialogTextLambda.signOutLambda()
                }
            },
            dismissButton = {
                TextButton(onClick = { showSignOutDialog.value = false }) {
                    DialogTextLambda.cancelSettingsLambda()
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
        // The back arrow calls onBack directly, and the legal-document state is always null
        // whenever this bar is shown.
        TopAppBar(
            title = {
                Text(
                    StringResources.translations["profile.settings"] ?: "profile.settings",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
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

        // verticalScroll comes before padding, so the 16dp inset scrolls along with the cards
        // instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            SettingsCard {
                SettingsSectionContent {
                    // AccountSettingsSection returns content with a receiver, called here with
                    // this section's scope, so its rows join the same column as the items below
                    // it.
                    AccountSettingsSection(onAccountManagement).invoke(this)
                    SettingsDivider()
                    SettingsItem(
                        icon = Icons.Default.Email,
                        title = StringResources.translations["support.title"] ?: "support.title",
                        onClick = onSupport,
                    )
                    SettingsDivider()
                    SettingsItem(
                        icon = Icons.Default.Flag,
                        title = StringResources.translations["my_reports.title"] ?: "my_reports.title",
                        onClick = onMyReports,
                    )
                }
            }

            SettingsCard {
                // The two lambdas only set legalDocument; the document itself is then shown
                // through the early return at the top.
                SettingsSectionContent(
                    settingsSection(
                        onPrivacyClick = { legalDocument.value = LegalDocument.PRIVACY_POLICY },
                        onTermsClick = { legalDocument.value = LegalDocument.TERMS_OF_USE },
                    )
                )
            }

            SettingsCard {
                // This button only raises the confirmation; onSignOut is reached only through the
                // dialog's confirm button.
                TextButton(
                    onClick = { showSignOutDialog.value = true },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    content = SignOutButtonContent,
                )
            }
        }
    }
}

/**
 * One settings row: icon, title, an optional value on the right and a chevron. A row without
 * [onClick] is not clickable (the version row).
 */
@Composable
fun SettingsItem(
    icon: ImageVector,
    title: String,
    value: String? = null,
    tint: Color = AppColors.brandPrimary,
    showChevron: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // clickable comes before padding, so the ripple and the touch area cover the padded row. When
    // onClick is null, the empty Modifier leaves the row with no click handling and no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            fontSize = 16.sp,
        )
        // When value is null no text is added, and the title's weight takes up the freed width.
        if (value != null) {
            Text(value, color = AppColors.textSecondary, fontSize = 15.sp)
        }
        // showChevron defaults to true, so a row has to pass false to drop the arrow.
        if (showChevron) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.textTertiary,
            )
        }
    }
}

/**
 * Every card gets full width, 12dp corners and the card colour; the content lambda goes straight
 * to Surface.
 */
@Composable
private fun SettingsCard(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.cardBackground,
        content = content,
    )
}

@Composable
private fun SettingsDivider() {
    // The 56dp start inset is the row's 16dp padding plus the 24dp icon plus the 16dp spacing, so
    // the line begins under the title text rather than under the icons.
    HorizontalDivider(
        modifier = Modifier.padding(start = 56.dp),
        color = AppColors.textTertiary.copy(alpha = 0.2f),
    )
}
