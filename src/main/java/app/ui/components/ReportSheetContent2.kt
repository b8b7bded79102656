/*
 * Draws a bottom sheet over a dimmed full-screen scrim, taking its darkness from scrimAlpha and
 * its vertical shift from sheetOffset. A tap on the scrim calls onDismiss, but only while enabled
 * is false. The sheet body hands everything to ReportSheetContent, so the caller and that
 * composable share the same comment, submitting and error state holders.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class ReportSheetContent2  (
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val scrimAlpha: State<Float>,
    private val sheetOffset: State<Float>,
    private val selectedReason: ReportUiState,
    private val reasons: List<String>,
    private val onSubmit: @Composable () -> Unit,
    private val commentText: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    /**
     * Reading scrimAlpha.value and sheetOffset.value here subscribes this composition to both, so
     * it recomposes whenever an animation changes either value.
     */
    @Composable
    operator fun invoke() {
        // BottomCenter alignment pins the sheet to the bottom edge, and indication = null removes
        // the ripple from the scrim tap.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha.value))
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = !enabled,
                    onClick = { onDismiss() }
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // sheetOffset is read as dp: 0 leaves the sheet flush with the bottom, and a value of
            // 300 pushes it 300.dp down, partly or fully off screen.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = sheetOffset.value.dp)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {} // Блокируем закрытие при нажатии на контент
                    ),
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                color = AppColors.cardBackground(),
                shadowElevation = 24.dp
            ) {
                // The MutableState holders pass through as they are, so writes inside
                // ReportSheetContent reach the caller.
                ReportSheetContent(
                    selectedReason = selectedReason,
                    reasons = reasons,
                    onDismiss = onDismiss,
                    onSubmit = onSubmit,
                    commentText = commentText,
                    isSubmitting = isSubmitting,
                    errorMessage = errorMessage
                )
            }
        }
    }
}
