package app.ui.components

/**
 * What the report sheet shows: the form, the sending spinner, the thank-you view or an error.
 */
sealed class ReportUiState

object ReportFormState : ReportUiState()

object ReportLoadingState : ReportUiState()

object ReportSentState : ReportUiState()

data class ReportErrorState(val message: String) : ReportUiState()
