package app.data

class FilterJoinFactory(private val variant: Int) : (Any?) -> Any? {
    /**
     * These four shared instances differ only in variant.
     */
    companion object {
        val FIRST = FilterJoinFactory(0)
        val SECOND = FilterJoinFactory(1)
        val THIRD = FilterJoinFactory(2)
        val FOURTH = FilterJoinFactory(3)
    }

    override fun invoke(value: Any?): Any? {
        // The value must be a Pair whose second element is Iterable. Otherwise the cast throws.
        // For ("p", ["x", "(y)"]) the result is "p.x,p(y)".
        val pair = value as Pair<*, *>
        // Каждый фильтр из второго элемента пары получает префикс из первого, всё соединяется через запятую.
        return (pair.second as Iterable<*>).joinToString(",", transform = FilterPrefixFunction(pair, variant))
    }
}
