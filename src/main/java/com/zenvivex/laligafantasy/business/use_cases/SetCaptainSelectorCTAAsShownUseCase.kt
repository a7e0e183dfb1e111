package com.zenvivex.laligafantasy.business.use_cases

import app.lastshown.LastShownRepository

import app.user.repo.UserRepository

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

import weeks.WeekRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Marks the CaptainSelector CTA as shown for the current user in the current
 * [com.zenvivex.laligafantasy.business.model.entities.League], saving the end date of the current week
 * together with the fantasyUserId and the league id.
 */
class SetCaptainSelectorCTAAsShownUseCase @Inject constructor(
        private val captainSelectorCTARepository: LastShownRepository,
        private val userRepository: UserRepository,
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val weekRepository: WeekRepository
) {
    fun execute(): Single<Long> {
        val currentUser = userRepository.getCurrentUser()
                .observeOn(SchedulerProvider.io())
        val currentLeague = getCurrentLeagueUseCase.execute()
                .observeOn(SchedulerProvider.io())
        val currentWeek = weekRepository.getCurrentWeek()
                .observeOn(SchedulerProvider.io())

        // All three sources must succeed before anything is saved, and an error in any of them
        // fails the result with no write. The stored value is the week's end date in epoch
        // milliseconds, not the current time.
        return Single.zip(currentUser, currentLeague, currentWeek) { user, league, week ->
            captainSelectorCTARepository.updateLastShownDate(
                    user.fantasyUserId,
                    league.id,
                    week.endDate.time
            )
        }.flatMap { it }

    }
}
