package app.ui.components

/**
 * Sort orders of the category filter bar, in the order the sort menu lists them.
 */
enum class SortOrder {
    DATE_DESC,
    DATE_ASC,
    PRICE_ASC,
    PRICE_DESC
}
