/*
 * Report reasons, each paired with a Russian label for display.
 */
package com.calvatix.shared.models

enum class ReportReason(val displayName: String) {
    spam("Спам"), outdated("Неактуально"), prohibited("Запрещённый товар"), other("Другое")
}
