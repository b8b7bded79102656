/*
 * Implements JavaRandomBase without state, so any instance can be shared.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import q5.JavaRandomBase

// Every call goes to the calling thread's ThreadLocalRandom.
class ThreadLocalRandomSource : JavaRandomBase() {
    /**
     * The range is 0 inclusive to until exclusive, and ThreadLocalRandom throws
     * IllegalArgumentException when until is zero or negative.
     */
    override fun nextIntBelow(until: Int) = ThreadLocalRandom.current().nextInt(0, until)

    override fun nextLongBelow(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLongBoundedFromZero(until: Long) = ThreadLocalRandom.current().nextLong(0, until)

    override fun asJavaRandom(): Random =
        ThreadLocalRandom.current()
}
