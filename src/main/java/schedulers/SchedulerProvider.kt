package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers of every Rx chain: io for work off the main thread, computation for CPU work,
 * main thread for results. Callers use several names for the same scheduler.
 */
object SchedulerProvider {

    val io: Scheduler
        get() = Schedulers.io()

    fun io(): Scheduler = Schedulers.io()

    fun background(): Scheduler = Schedulers.io()

    fun scheduler(): Scheduler = Schedulers.io()

    fun ioScheduler(): Scheduler = Schedulers.io()

    fun subscribeScheduler(): Scheduler = Schedulers.io()

    fun defaultScheduler(): Scheduler = Schedulers.io()

    fun backgroundScheduler(): Scheduler = Schedulers.io()

    fun computation(): Scheduler = Schedulers.computation()

    fun getComputationScheduler(): Scheduler = Schedulers.computation()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
