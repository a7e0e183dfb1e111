/*
 * Builds the week labels for a ranking selector: the select-all literal first, then week labels
 * from the last week to the first. It zips the current week with the active week numbers. With
 * active weeks, the current week is added when it is live or the season has ended and isGarleNia
 * is false, and removed otherwise. Without active weeks, it counts down from the current week to
 * 1.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.Week

import app.dialogs.WeekLabels
import app.forms.getString2

import weeks.WeekRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAvailableWeeksForRankingUseCase @Inject constructor(
    private val weekRepository: WeekRepository,
    private val getActiveWeeksUseCase: GetActiveWeeksUseCase,
) {

    /**
     * The default literals are read from string resources on each call that omits them.
     */
    fun execute(
        isGarleNia: Boolean = false,
        selectAllLiteral: String = getString2(R.string.total),
        fixturePrefix: String = getString2(R.string.fixture_abbreviation),
    ): Single<List<String>> =
        Single.zip(
            weekRepository.getCurrentWeek(),
            getActiveWeeksUseCase.execute()
        ) { currentWeek: Week, activeWeeksFromAppConfig: List<Int> ->

            if (activeWeeksFromAppConfig.isNotEmpty()) {
                val activeWeekSet = activeWeeksFromAppConfig.toMutableSet().apply {
                    // For example, active [1,2,3] with week 4 live gives [1,2,3,4] when isGarleNia
                    // is false, and [1,2,3] when it is true.
                    if ((currentWeek.isLive || WeekLabels.isSeasonEnded(currentWeek)) && !isGarleNia) {
                        add(currentWeek.weekNumber)
                    } else {
                        remove(currentWeek.weekNumber)
                    }
                }.toList()
                //descending order
                val filteredWeeks = arrayListOf<String>().apply {
                    if (activeWeekSet.isNotEmpty()) {
                        // Wraps a ListIterator that starts at the end in a plain Iterator that
                        // steps backwards, so labels come out in reverse of the set's order.
                        for (weekNumber in activeWeekSet.listIterator(activeWeekSet.size).let {
                            object : Iterator<Int> {
                                override fun hasNext() = it.hasPrevious()
                                override fun next() = it.previous()
                            }
                        }) {
                            add(WeekLabels.formatWeekLabel(weekNumber, fixturePrefix))
                        }
                    }
                    // Inserted at index 0 after the loop so it comes first; it is added even when
                    // no weeks remain.
                    add(0, selectAllLiteral)
                }
                filteredWeeks
            } else {
                // A live current week is left out, and so is a week number of zero or below. For
                // example, week 5 live gives 5 minus 1, which is 4, so labels run 4 down to 1.
                // Week 0 gives -1, so downTo yields nothing and only the literal remains.
                val weekNumber = if (currentWeek.weekNumber <= 0 || currentWeek.isLive)
                    currentWeek.weekNumber - 1
                else
                    currentWeek.weekNumber
                val weekNumbers = arrayListOf<String>().apply {
                    for (n in weekNumber downTo 1) {
                        add(WeekLabels.formatWeekLabel(n, fixturePrefix))
                    }
                    add(0, selectAllLiteral)
                }
                weekNumbers
            }

        }
}
