package app.currentleague

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.UpdatedLeagueDoesntMatchWithTheCurrentOneException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton
import schedulers.SchedulerProvider
import app.util.RxExtensions
import app.util.RxExtensions.logErrorOnSubscribe

/**
 * Singleton so every caller shares the one mutex below; a second instance would not be serialized
 * against this one.
 */
@Singleton
class CurrentLeagueRepository @Inject constructor(
    private val currentLeagueMemoryDataSource: LeagueMemoryDataSource,
    private val currentLeagueSharedPrefsDataSource: LeagueStorage,
    private val currentLeagueIdMemoryDataSource: LeagueIdMemoryDataSource,
    private val currentLeagueIdSharedPrefsDataSource: LeagueIdStorage
) {

    /**
     * One permit, so it is not reentrant: code that already holds it must not call a method that
     * acquires it again.
     */
    private val mutex = Semaphore(1)

    /**
     * Stores the [League] to [currentLeagueMemoryDataSource] and [currentLeagueSharedPrefsDataSource]
     * and saves its [League.id] through [verifyLeagueId].
     *
     * The operations are zipped so that they run at the same time and the result is just the [League].
     *
     *
     * @param league -> the [League] to save
     */
    fun setCurrentLeague(league: League): Single<League> {
        return Single.fromCallable {
            // Acquired inside fromCallable, so the wait happens at subscription on the subscribing
            // thread, not when the Single is built.
            mutex.acquire()
        }.flatMap {
            // Zip waits for all three stores and fails as soon as any one fails; the combiner
            // drops their results and emits the league itself.
            Single.zip(
                listOf(
                    currentLeagueMemoryDataSource.put(league)
                        .subscribeOn(SchedulerProvider.io()),
                    currentLeagueSharedPrefsDataSource.saveCurrentLeague(league)
                        .subscribeOn(SchedulerProvider.io()),
                    verifyLeagueId(league.id)
                        .subscribeOn(SchedulerProvider.io())
                )
            ) {
                league
            }
        }.releasingMutex().logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Replaces the current [League] in [currentLeagueMemoryDataSource] and [currentLeagueSharedPrefsDataSource].
     *
     * Does not replace:
     *  - [League.id]
     *
     * Sequence:
     *  - gets the id with the most priority
     *  - if the id doesn't match the current id of the [League] it emits error
     *  - if it matches -> basically happens [setCurrentLeague] (except for the part that it ignores getting the id with more priority)
     */
    fun updateCurrentLeague(updatedLeague: League): Single<League> {
        return Single.fromCallable {
            mutex.acquire()
        }.flatMap {
            getCurrentLeagueId()
        }.flatMap { currentLeagueId ->
            if (updatedLeague.id != currentLeagueId) {
                // Thrown inside flatMap, this becomes the Single's error; nothing is written and
                // the mutex is still released.
                throw UpdatedLeagueDoesntMatchWithTheCurrentOneException()
            } else {
                // Only the league is written; the id is left as is because it already equals
                // updatedLeague.id.
                Single.zip(
                    listOf(
                        currentLeagueMemoryDataSource.put(updatedLeague)
                            .subscribeOn(SchedulerProvider.io()),
                        currentLeagueSharedPrefsDataSource.saveCurrentLeague(updatedLeague)
                            .subscribeOn(SchedulerProvider.io())
                    )
                ) {
                    updatedLeague
                }
            }
        }.releasingMutex().logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Gets the current [League] from [currentLeagueMemoryDataSource] and if not found it tries to get
     * it from [currentLeagueSharedPrefsDataSource].
     *
     * A [League] read from [currentLeagueSharedPrefsDataSource] is also put into
     * [currentLeagueMemoryDataSource] and its id is saved to [LeagueIdMemoryDataSource] and
     * [LeagueIdStorage] -> call [verifyLeagueId]
     *
     *
     * @return a [Single] which contains the current [League]
     */
    fun getCurrentLeague(): Single<League> {
        // Lock-free fast path; the mutex is taken only when memory has nothing.
        return currentLeagueMemoryDataSource.get().onErrorResumeNext {
            // memory is checked again while holding the mutex, another call may have filled it meanwhile
            mutex.acquire()
            currentLeagueMemoryDataSource.get().onErrorResumeNext {
                // A league loaded from shared prefs also refreshes the id stores through
                // verifyLeagueId.
                currentLeagueSharedPrefsDataSource.getCurrentLeague().flatMap { currentLeague ->
                    Single.zip(
                        listOf(
                            currentLeagueMemoryDataSource.put(currentLeague)
                                .subscribeOn(SchedulerProvider.io()),
                            verifyLeagueId(currentLeague.id)
                        )
                    ) { currentLeague }
                }
            }.releasingMutex()
        }.logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Gets the current [League.id] by searching it in [currentLeagueIdMemoryDataSource] and if not
     * found tries to find it in [currentLeagueIdSharedPrefsDataSource].
     *
     * @return a [Single] which contains the [League.id]
     */
    fun getCurrentLeagueId(): Single<String> {
        return currentLeagueIdMemoryDataSource.get().onErrorResumeNext {
            // memory is checked again while holding the mutex, another call may have filled it meanwhile
            mutex.acquire()
            currentLeagueIdMemoryDataSource.get().onErrorResumeNext {
                currentLeagueIdSharedPrefsDataSource.getCurrentLeagueId().flatMap {
                    // The value emitted here is what put emits, and it also fills memory for later
                    // lock-free reads.
                    currentLeagueIdMemoryDataSource.put(it)
                }
            }.releasingMutex()
        }.logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Makes the [currentLeagueMemoryDataSource], [currentLeagueIdMemoryDataSource],
     * [currentLeagueSharedPrefsDataSource] and [currentLeagueIdSharedPrefsDataSource] forget the
     * current league.
     *
     * @return a [Single] which contains [OperationState.SUCCESS]
     */
    fun clearCurrentLeague(): Single<OperationState> {
        return Single.fromCallable {
            mutex.acquire()
        }.flatMap {
            Single.zip(
                listOf(
                    Single.just(currentLeagueMemoryDataSource.clear())
                        .subscribeOn(SchedulerProvider.io()),
                    currentLeagueSharedPrefsDataSource.clearCurrentLeague()
                        .subscribeOn(SchedulerProvider.io()),
                    Single.just(currentLeagueIdMemoryDataSource.clear())
                        .subscribeOn(SchedulerProvider.io()),
                    currentLeagueIdSharedPrefsDataSource.clearCurrentLeagueId()
                        .subscribeOn(SchedulerProvider.io())
                )
            ) { OperationState.SUCCESS }
        }.releasingMutex().logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Removes the current [League] from the [currentLeagueMemoryDataSource] and [currentLeagueSharedPrefsDataSource].
     *
     * @return a [Single] which contains [OperationState.SUCCESS]
     */
    fun deleteCurrentLeague(): Single<OperationState> {
        // The id stores are left untouched, so getCurrentLeagueId still returns the old id after
        // this.
        return Single.fromCallable {
            mutex.acquire()
        }.flatMap {
            Single.zip(
                listOf(
                    Single.just(currentLeagueMemoryDataSource.clear())
                        .subscribeOn(SchedulerProvider.io()),
                    currentLeagueSharedPrefsDataSource.clearCurrentLeague()
                        .subscribeOn(SchedulerProvider.io())
                )
            ) { OperationState.SUCCESS }
        }.releasingMutex().logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Saves to [currentLeagueIdSharedPrefsDataSource] and [currentLeagueIdMemoryDataSource] [leagueId]
     *
     * @param leagueId -> The id of the league
     * @return a [Single] which contains the passed [leagueId]
     */
    private fun verifyLeagueId(leagueId: String): Single<String> {
        // Takes no lock itself; it runs inside callers that already hold the mutex.
        return Single.zip(
            listOf(
                currentLeagueIdSharedPrefsDataSource.saveCurrentLeagueId(leagueId)
                    .subscribeOn(SchedulerProvider.io()),
                currentLeagueIdMemoryDataSource.put(leagueId)
                    .subscribeOn(SchedulerProvider.io())
            )
        ) { leagueId }.logErrorOnSubscribe(TAG_WARNING, Throwable())
    }

    /**
     * Gives the permit back before the result goes downstream (doFinally would run after it, so a
     * caller that reacts to an empty store by reading again would wait on its own permit), or on
     * disposal; once per subscription. Must run on every outcome, or every later locked call blocks.
     */
    private fun <T : Any> Single<T>.releasingMutex(): Single<T> = RxExtensions.doOnFinish(this) { mutex.release() }

    companion object {
    }
}

/**
 * Log tag used by every logErrorOnSubscribe call in this file.
 */
private const val TAG_WARNING = "WARNING_CURRENT_LEAGUE"
