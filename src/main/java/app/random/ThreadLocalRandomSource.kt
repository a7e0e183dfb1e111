// AbstractPlatformRandom is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A Kotlin Random backed by the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
internal class ThreadLocalRandomSource: AbstractPlatformRandom() {

    /**
     * until is exclusive, and ThreadLocalRandom throws if from is not below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * Looked up on each access, so no generator is held across threads.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
