/*
 * Renders the body of a report bottom sheet: a centered drag handle above content that cross-fades
 * between a reason form, a loading view, a success view and an error view, chosen by the given
 * ReportUiState. The form reads and writes the caller-owned MutableState holders for the chosen
 * reason and the extra details, so those values outlive a rebuilt instance of this class.
 * Submission reaches onSubmit only once a reason is selected.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Holds the sheet's inputs. The three MutableState fields belong to the caller and are shared with
 * the form, and this class only reads and writes their values.
 */
internal class ReportSheetContent(
    val state: ReportUiState,
    val reasons: List<ReportReason>,
    val onDismiss: () -> Unit,
    val onSubmit: (String, String) -> Unit,
    val selectedReason: MutableState<String?>,
    val additionalDetails: MutableState<String>,
    val submitting: MutableState<Boolean>
) : ComposableContent {
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 34.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 36 by 4 dp handle sits in a full-width box with 12 dp vertical padding, so it
            // stays centered even though the column aligns its children to the start.
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Drag handle
                Box(
                    modifier = Modifier
                        .width(36.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppColors.textTertiary.copy(alpha = 0.4f))
                )
            }
            // Keyed on state, so switching to a different ReportUiState fades the old view out
            // while the new one fades in. The form's submit callback reads selectedReason again at
            // click time and does nothing if it is null, which backs up submitEnabled. The error
            // branch passes the state's message through.
            AnimatedContent(
                targetState = state,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "state_content"
            ) { s ->
                when (s) {
                    is ReportUiState.Form -> ReportReasonForm(
                        reasons = reasons,
                        selectedReason = selectedReason.value,
                        onReasonSelect = { selectedReason.value = it },
                        additionalDetails = additionalDetails.value,
                        onDetailsChange = { additionalDetails.value = it },
                        onDismiss = onDismiss,
                        onSubmit = {
                            val reason = selectedReason.value
                            if (reason != null) onSubmit(reason, additionalDetails.value)
                        },
                        submitEnabled = selectedReason.value != null,
                        submitting = submitting.value
                    )
                    is ReportUiState.Loading -> ReportLoadingContent()
                    is ReportUiState.Success -> ReportSuccessContent(onDismiss)
                    is ReportUiState.Error -> ReportErrorContent(s.message, onDismiss)
                }
            }
        }
    }
}
