/*
 * Gives the current league, falling back on an error to a second read and then to
 * InitCurrentLeagueUseCase. The fallback is guarded by this class's own one-permit semaphore,
 * which is separate from the one in the id use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import app.currentleague.CurrentLeagueRepository
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.League
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Returns the current league
 */
@Singleton
class GetCurrentLeagueUseCase @Inject constructor(
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val initCurrentLeagueUseCase: InitCurrentLeagueUseCase
) {
    // Only one caller at a time may retry and initialise the current league
    private val semaphore = Semaphore(SEMAPHORE_MAX_PERMITS)

    fun execute(): Single<League> = currentLeagueRepository.getCurrentLeague().onErrorResumeNext {
        // Waits here, blocking the thread, while another caller holds the permit.
        semaphore.acquire()

        RxExtensions.doOnFinish(currentLeagueRepository.getCurrentLeague().onErrorResumeNext {
            // Its League result is returned as is, with no mapping.
            initCurrentLeagueUseCase.execute()
        }) {
            semaphore.release()
        }

    }

    companion object {
        private const val SEMAPHORE_MAX_PERMITS = 1
    }
}
