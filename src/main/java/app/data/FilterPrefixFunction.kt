package app.data

class FilterPrefixFunction(private val entry: Pair<*, *>, private val variant: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence {
        // A non-String value fails here with a ClassCastException.
        val filter = value as String

        // Фильтр, целиком заключённый в скобки, присоединяется к префиксу без точки.
        val cond = filter.startsWith("(") && filter.endsWith(")")
        // A null prefix prints as "null". For prefix "p", "eq.1" gives "p.eq.1" and "(a,b)" gives
        // "p(a,b)".
        return "${entry.first as String?}${if (cond) "" else "."}$filter"
    }
}
