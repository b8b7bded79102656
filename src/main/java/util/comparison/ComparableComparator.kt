/*
 * Orders Comparable values naturally when order is 0 and in reverse for any other value; reversed
 * returns the other shared companion instance instead of allocating a new one.
 */
package util.comparison

import java.util.Comparator

internal class ComparableComparator(@JvmField val order: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (order) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }
    }
    override fun reversed(): Comparator<Comparable<Any>> {
        return when (order) {
        0 -> DESCENDING
        else -> ASCENDING
    }
    }
    public companion object {
        @JvmField
        public val ASCENDING: ComparableComparator = ComparableComparator(0)
        @JvmField
        public val DESCENDING: ComparableComparator = ComparableComparator(1)
    }
}
