/*
 * Clears cached data held by the app's repositories and reports one OperationState. execute builds
 * a list of Singles, one per injected repository, and zips them; the combiner ignores every value
 * and emits SUCCESS. Most entries call the repository's clear method directly while the list is
 * built and wrap the return value in Single.just. That clearing therefore happens when execute()
 * is called, on the caller's thread, and subscribeOn only moves delivery of the stored value. The
 * purchase-history and current-league entries instead use Singles returned by the repositories, so
 * their outcome is part of what zip waits on.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.currentleague.CurrentLeagueRepository
import app.country.CountryRepository
import app.fantastic.lineup3.FantasticLineupRepository2
import app.tornero.TorneRoRepository
import app.fantasy.store.StoreRepository
import app.league2.LeagueRepository2
import app.belrolix.BelroLixRepository2
import app.torremex.FantasticPlayersRepository
import app.sponsor.SponsorRepository
import app.store.StorePurchaseRepository
import app.team2.TeamsRepository
import schedulers.SchedulerProvider
import clubs.ClubsRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import lanbevel.LanbeVelRepository
import fantastic2.FantasticTeamRepository2
import weeks.WeekRepository
import io.reactivex.Single
import javax.inject.Inject
import regions.RegionRepository
import players.repository.TorreMexRepository
import fenverel.SponsoredLeaguesRepository
import store.billing.PurchaseRepository

/**
 * Every injected repository appears exactly once in execute's list. A repository added here is not
 * cleared until an entry for it is also added there.
 */
class InvalidateUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val teamsRepository: TeamsRepository,
    private val clubsRepository: ClubsRepository,
    private val favoriteClubsRepository: LanbeVelRepository,
    private val countriesRepository: CountryRepository,
    private val leagueTypesRepository: BelroLixRepository2,
    private val weekRepository: WeekRepository,
    private val playersRepository: TorreMexRepository,
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository,
    private val fantasticPlayersRepository: FantasticPlayersRepository,
    private val fantasyStoreRepository: StoreRepository,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository,
    private val googleStoreRepository: PurchaseRepository,
    private val regionsRepository: RegionRepository,
) {

    /**
     * Each call runs the direct clear calls again at once, even if the returned Single is never
     * subscribed.
     */
    fun execute(): Single<OperationState> {
        // The Iterable form of zip emits only after every source has emitted. If
        // clearPurchasesCache or deleteCurrentLeague signals an error, the whole Single errors and
        // SUCCESS is never produced. An exception thrown by a direct clear call escapes execute
        // itself instead of arriving as onError, since it happens before any Single exists.
        return Single.zip(

            listOf(
                Single.just(fantasyLeaguesRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(teamsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(clubsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(favoriteClubsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(countriesRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(leagueTypesRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(weekRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(playersRepository.clearCache()).subscribeOn(SchedulerProvider.background()),

                Single.just(torneRoDefinitionsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasticSponsoredLeaguesRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasticSponsorsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasticTeamsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasticLineupsRepository.clear()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasticPlayersRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                Single.just(fantasyStoreRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                fantasyStorePurchasesHistoricalRepository.clearPurchasesCache()
                    .subscribeOn(SchedulerProvider.background()),
                Single.just(googleStoreRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
                currentLeagueRepository.deleteCurrentLeague().subscribeOn(SchedulerProvider.background()),
                Single.just(regionsRepository.clearCache()).subscribeOn(SchedulerProvider.background()),
            )
        ) { OperationState.SUCCESS }
    }

}
