package app.ui.components

/**
 * Вспомогательный класс типа SAM-адаптер.
 * Переадресовывает выбранное значение в [onChange] в виде копии `filter`
 * с обновлённым полем.
 */
class FilterChangeAdapter(
    private val onChange: (FilterState) -> Unit,
    private val filter: FilterState,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The value is cast without a check, so a value of the wrong type throws ClassCastException
     * rather than being ignored.
     */
    override fun invoke(p1: Any?) {
        // Any kind other than 0 is treated as a date range, and each call copies the filter it was
        // built with, not the latest one.
        when (kind) {
            /**
             * Обрабатывает обновление сортировки в ветке `kind == 0`.
             * Записывает выбранный [SortOrder] в поле `sortOption` текущего 
             * [FilterState] и передаёт полученное изменение в [onChange].
             */
            0 -> onChange(filter.copy(sortOption = p1 as SortOrder))
            /**
             * Обрабатывает обновление диапазона дат в остальных случаях.
             * Записывает выбранный [DateRange] в поле `dateRange`
             * текущего [FilterState] и также передаёт изменение в [onChange].
             */
            else -> onChange(filter.copy(dateRange = p1 as DateRange))
        }
    }
}
