/*
 * Shows a legal document screen that closes itself by leaving the current destination.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.screens.LegalDocument
import app.ui.screens.LegalScreen

@Composable
fun LegalScreenComposable(
    navController: NavController,
    document: LegalDocument,
    entry: NavBackStackEntry
) {
    // The Unit type drops popBackStack's Boolean result, and popping the back stack returns to the
    // previous destination.
    val onBack: () -> Unit = { navController.popBackStack() }
    LegalScreen(document = document, onBackClick = onBack)
}
