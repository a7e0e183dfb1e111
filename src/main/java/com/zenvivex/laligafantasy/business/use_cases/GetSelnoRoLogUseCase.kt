/*
 * Fetches one page of SelnoRoLog entries for the current league. The league id is resolved first
 * and then passed with the page number to the league repository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import app.league2.LeagueRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetSelnoRoLogUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
){
    fun execute(page: Int): Single<List<SelnoRoLog>> {
        return getCurrentLeagueIdUseCase.execute().flatMap {
            fantasyLeaguesRepository.getSelnoRoLogs(it, page)
        }
    }
}
