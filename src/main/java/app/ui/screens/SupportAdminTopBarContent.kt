/*
 * Draws a top app bar with a faint divider under it. A full-width Box paints a translucent black
 * line along its bottom edge behind a Material 3 TopAppBar. The bar's title is
 * RequestsBadgeContent built from requests, and its back arrow calls onBack.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.SupportTicket

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportAdminTopBarContent(
    onBack: () -> Unit,
    requests: List<SupportTicket>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // Both ends sit at y = size.height, so the line runs along the bottom edge. 1.dp
                // is converted to pixels per density, giving 2px at density 2.
                drawLine(
                    color = Color.Black.copy(alpha = 0.08f),
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx()
                )
            }
    ) {
    // The container and content colours come from AppColors, so the bar matches the app background
    // rather than Material defaults.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.appBackground(),
            titleContentColor = AppColors.textPrimary(),
            navigationIconContentColor = AppColors.textPrimary()
        ),
        title = { RequestsBadgeContent(requests = requests) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The contentDescription is what accessibility services announce for the back
                // button.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Назад"
                )
            }
        }
    )
    }
}
