package app.ui.components

// ── FilterState ───────────────────────────────────────────────────────────────

/**
 * Состояние фильтров каталога.
 */
data class FilterState(
    val priceMin: String       = "",
    val priceMax: String       = "",
    val dateRange: DateRange  = DateRange.ANY_TIME,
    val sortOption: SortOrder  = SortOrder.DATE_DESC,
) {
    /** Активны ли какие-либо non-default фильтры */
    fun hasActiveFilters(): Boolean =
        priceMin.isNotBlank() || priceMax.isNotBlank() ||
                dateRange != DateRange.ANY_TIME
}
