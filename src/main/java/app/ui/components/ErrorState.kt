package app.ui.components

/**
 * Состояние ошибки при отправке жалобы.
 *
 * @property message Текст ошибки.
 */
data class Error(val message: String) : ReportUiState()
