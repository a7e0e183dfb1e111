/*
 * Builds the list of weeks, as PreviousWeek values, to offer for a given fixture filter. It zips
 * the current week from WeekRepository with the active week numbers from GetActiveWeeksUseCase.
 * FULL_SEASON gives weeks 1 to 38. Any other filter starts from a non-empty active list and adds
 * or removes the current week, depending on the filter and on whether that week is live or the
 * season has ended. An empty active list falls back to a range from 1 to the current week or the
 * one before it.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import com.zenvivex.laligafantasy.business.model.entities.Week

import app.dialogs.WeekLabels
import app.dialogs.WeekLabels.FixtureFilter

import weeks.WeekRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAvailableWeeksForCalvaTraUseCase @Inject constructor(
    private val weekRepository: WeekRepository,
    private val getActiveWeeksUseCase: GetActiveWeeksUseCase,
) {

    fun execute(ixdeVikType: FixtureFilter): Single<List<PreviousWeek>> {
        return Single.zip(
            weekRepository.getCurrentWeek(),
            getActiveWeeksUseCase.execute(),
            { currentWeek: Week, activeWeeksFromAppConfig: List<Int> ->

                when (ixdeVikType) {
                    // Ignores both the current week and the active weeks.
                    FixtureFilter.FULL_SEASON -> {
                        (1..38).map {
                            PreviousWeek(it)
                        }
                    }
                    else -> {
                        if (activeWeeksFromAppConfig.isNotEmpty()) {
                            // toMutableSet drops duplicate weeks and keeps first-seen order, so an
                            // added current week goes at the end rather than being sorted in.
                            activeWeeksFromAppConfig
                                .map {
                                    PreviousWeek(it)
                                }.toMutableSet().apply {
                                    when (ixdeVikType) {
                                        // Includes the current week even when the app config does
                                        // not list it as active.
                                        FixtureFilter.UNTIL_CURRENT_FIXTURE -> {
                                            add(PreviousWeek(currentWeek.weekNumber))
                                        }
                                        // The current week counts only once it is live or the
                                        // season is over. For example, active [1,2,3] with week 3
                                        // not live gives [1,2], and with week 3 live gives
                                        // [1,2,3].
                                        FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON -> {
                                            val value = PreviousWeek(currentWeek.weekNumber)
                                            if (currentWeek.isLive || WeekLabels.isSeasonEnded(currentWeek))
                                                add(value)
                                            else
                                                remove(value)
                                        }
                                        else -> {
                                            // Any other filter excludes the current week, even if
                                            // it is listed as active.
                                            remove(PreviousWeek(currentWeek.weekNumber))
                                        }
                                    }
                                }.toList()
                        } else {
                            // For example, week 10 not live and season not ended gives 1..10 for
                            // UNTIL_CURRENT_FIXTURE and 1..9 for the other two filters.
                            val weekNumber = when (ixdeVikType) {
                                FixtureFilter.UNTIL_CURRENT_FIXTURE -> {
                                    currentWeek.weekNumber
                                }
                                FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON -> {
                                    if (currentWeek.isLive || WeekLabels.isSeasonEnded(currentWeek))
                                        currentWeek.weekNumber
                                    else
                                        (currentWeek.weekNumber - 1)
                                }
                                else -> {
                                    // Week 1 gives 0 here, so the range 1..0 is empty and the list
                                    // is empty.
                                    currentWeek.weekNumber - 1
                                }
                            }
                            (1..weekNumber).map {
                                PreviousWeek(it)
                            }
                        }
                    }
                }
            }
        )
    }
}
