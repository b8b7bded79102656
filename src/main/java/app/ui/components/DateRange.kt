package app.ui.components

/**
 * Publication-date windows of the category filter bar: any time, 24 hours, 7 days, 30 days.
 */
enum class DateRange {
    ANY_TIME,
    DAY,
    WEEK,
    MONTH
}
