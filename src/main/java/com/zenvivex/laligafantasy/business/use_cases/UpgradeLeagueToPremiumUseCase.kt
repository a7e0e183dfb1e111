/*
 * Upgrades the current league to premium and returns the updated league. It resolves the current
 * league id and asks the league repository to upgrade that league using the premium-league
 * consumable type. It then clears the purchases cache and installs the returned league as current,
 * both on the io scheduler, and emits the league once both finish.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase

import app.league2.LeagueRepository2

import app.store.StorePurchaseRepository

import io.reactivex.Single

import javax.inject.Inject

class UpgradeLeagueToPremiumUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository
) {

    fun execute(): Single<FantasyLeague> {
        // flatMap strictly orders the steps: there is no upgrade without an id, and no cache clear
        // or league switch without an upgraded league. An error at any step skips the rest, and
        // the zipped results are dropped in favour of updatedLeague.
        return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            fantasyLeaguesRepository.upgradeToPremium(
                currentLeagueId,
                FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE
            )
        }.flatMap { updatedLeague ->
            Single.zip(
                fantasyStorePurchasesHistoricalRepository.clearPurchasesCache()
                    .subscribeOn(SchedulerProvider.io()),
                setNewCurrentLeagueUseCase.execute(updatedLeague).subscribeOn(SchedulerProvider.io())
            ) { _, _ ->
                updatedLeague
            }
        }
    }
}
