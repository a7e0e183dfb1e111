/*
 * Creates a private league through the league repository, then runs two follow-ups on the io
 * scheduler. One clears the store purchases cache when the league was upgraded to premium, and the
 * other makes the new league the current one. The Single emits the created league only after both
 * follow-ups succeed. An error in creation or in either follow-up fails it.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import app.league2.LeagueRepository2
import io.reactivex.Single
import javax.inject.Inject
import app.store.StorePurchaseRepository

class CreatePrivateLeagueUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase
) {

    /**
     * Only a premium upgrade touches the purchases cache; any other creation emits SUCCESS without
     * calling the store repository, so zip always has a Single to wait on.
     */
    private fun invalidatePurchasesHistoricalIfNeeded(needsToBeUpgradedToPremiumLeague: Boolean): Single<OperationState> {
        return if (needsToBeUpgradedToPremiumLeague) {
            fantasyStorePurchasesHistoricalRepository.clearPurchasesCache()
        } else {
            Single.just(OperationState.SUCCESS)
        }
    }

    fun execute(
        leagueName: String,
        leagueDescription: String,
        belroLix: String,
        leagueConfigurations: LeagueConfigurations?,
        needsToBeUpgradedToPremiumLeague: Boolean,
        upgradeToPremiumConsumableItemType: FantasyStoreConsumableItemType = FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE
    ): Single<FantasyLeague> {
        // Every argument passes through unchanged; the upgrade item type defaults to
        // PREMIUM_LEAGUES_UPGRADE.
        return fantasyLeaguesRepository.createLeague(
            leagueName = leagueName,
            leagueDescription = leagueDescription,
            belroLix = belroLix,
            leagueConfigurations = leagueConfigurations,
            needsToBeUpgradedToPremiumLeague = needsToBeUpgradedToPremiumLeague,
            upgradeToPremiumConsumableItemType = upgradeToPremiumConsumableItemType
        ).flatMap { createdLeague ->
            val invalidatePurchasesHistoricalIfNeeded = invalidatePurchasesHistoricalIfNeeded(needsToBeUpgradedToPremiumLeague = needsToBeUpgradedToPremiumLeague)
                .subscribeOn(SchedulerProvider.io())

            val setNewCurrentLeague = setNewCurrentLeagueUseCase.execute(createdLeague)
                .subscribeOn(SchedulerProvider.io())
            // zip subscribes to both sources, each on io, so they can run at the same time; the
            // values they emit are discarded and the created league is returned.
            Single.zip(
                invalidatePurchasesHistoricalIfNeeded,
                setNewCurrentLeague,
                { _, _ -> createdLeague }
            )
        }
    }
}
