package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Forwards lock and unlock to the wrapped Lock, a new ReentrantLock unless one is passed in.
 */
open class LockDelegate(protected val lock: Lock = ReentrantLock()) : ManagedLock {

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
