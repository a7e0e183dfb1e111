/*
 * Gives the current league's id by reading it from the repository. If that read errors, it reads
 * once more and then initialises a league, with this fallback guarded by a one-permit semaphore.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import app.currentleague.CurrentLeagueRepository
import app.util.RxExtensions
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Returns the id of the current league
 */
@Singleton
class GetCurrentLeagueIdUseCase @Inject constructor(
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val initCurrentLeagueUseCase: InitCurrentLeagueUseCase
) {
    // Only one caller at a time may retry and initialise the current league
    private val semaphore = Semaphore(SEMAPHORE_MAX_PERMITS)

    fun execute(): Single<String> = currentLeagueRepository.getCurrentLeagueId().onErrorResumeNext {
        // Blocks the thread that delivered the error until the permit is free.
        semaphore.acquire()

        // This second read means initialisation runs only when it also fails.
        RxExtensions.doOnFinish(currentLeagueRepository.getCurrentLeagueId().onErrorResumeNext {
            initCurrentLeagueUseCase.execute()
                .map { league -> league.id }
        }) {
            semaphore.release()
        }

    }

    companion object {
        private const val SEMAPHORE_MAX_PERMITS = 1
    }
}
