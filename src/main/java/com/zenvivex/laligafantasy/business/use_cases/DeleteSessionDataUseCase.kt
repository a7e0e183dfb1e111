/*
 * Clears the session data held by many repositories and two sponsor-consent invalidation use
 * cases, and reports one OperationState for the whole run. The single method sorts the work into
 * three groups. The first group is repository calls whose results are wrapped as plain values and
 * that are invoked eagerly while the list is built. The other two groups are calls that return a
 * Single and only do their work once subscribed. Every group is moved to the computation scheduler
 * and joined by one zip, so the outcome depends on all sources emitting, and no order is kept
 * between the subscribed sources.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.config.AppConfigRepository
import app.loginpolicy.AuthRepository
import store.billing.PurchaseRepository
import calendar.CalendarRepository
import clubs.ClubsRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.InvalidateSponsorDspConsentsCachesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.InvalidateSponsorBradeVikCachesUseCase
import app.country.CountryRepository
import app.currentleague.CurrentLeagueRepository
import divisions.DivisionsRepository
import fantastic.FantasticSponsorRepository as FantasticEventSponsorsRepository
import fantasy.data.CyvaVanRepository as FantasticCyvaVanRepository
import app.tornero.TorneRoRepository
import app.fantastic.lineup3.FantasticLineupRepository2
import app.torremex.FantasticPlayersRepository
import app.sponsor.SponsorRepository
import fantastic2.FantasticTeamRepository2
import cyvaVan.CyvaVanRepository
import lanbevel.LanbeVelRepository
import app.league4.LeagueRepository as ImportedLeaguesRepository
import io.reactivex.Single
import javax.inject.Inject
import app.league5.LeagueRepository as SolleRioRepository
import app.createleague.CreateLeagueRepository
import app.league2.LeagueRepository2
import app.belrolix.BelroLixRepository2
import app.matches.MatchRepository
import news.NewsRepository
import inapp.notifications.InAppNotificationRepository
import app.fixture.PlayerFixtureRepository
import players.repository.TorreMexRepository
import app.ranking.RankingRepository
import app.lineup2.RecoveryRepository
import schedulers.SchedulerProvider
import fenverel.SponsoredLeaguesRepository
import sponsors.SponsorsRepository
import app.absence.AbsenceClubRepository
import app.fantasy.store.StoreRepository
import app.store.StorePurchaseRepository
import app.team2.TeamsRepository
import app.user.repo.UserRepository
import weeks.WeekRepository

/**
 * Deletes all repositories' data
 */
class DeleteSessionDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val teamsRepository: TeamsRepository,
    private val clubsRepository: ClubsRepository,
    private val favoriteClubsRepository: LanbeVelRepository,
    private val leagueTypesRepository: BelroLixRepository2,
    private val weekRepository: WeekRepository,
    private val playersRepository: TorreMexRepository,
    private val userAuthInfoRepository: AuthRepository,
    private val calendarRepository: CalendarRepository,
    private val countriesRepository: CountryRepository,
    private val divisionsRepository: DivisionsRepository,
    private val leagueRankingRepository: RankingRepository,
    private val matchesRepository: MatchRepository,
    private val newsRepository: NewsRepository,
    private val sponsorsRepository: SponsorsRepository,
    private val statsPlayersRepository: AbsenceClubRepository,
    private val notificationsRepository: InAppNotificationRepository,
    private val cyvaVanRepository: CyvaVanRepository,
    private val importedLeaguesRepository: ImportedLeaguesRepository,
    private val appConfigsRepository: AppConfigRepository,
    private val getSolleRioRepository: SolleRioRepository,
    private val leagueKeeperRepository: CreateLeagueRepository,
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val fantasticSponsorsRepository: SponsorRepository,
    private val fantasticPlayersRepository: FantasticPlayersRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticPlayerFixtureMarketValuesRepository: PlayerFixtureRepository,
    private val fantasticCyvaVanRepository: FantasticCyvaVanRepository,
    private val fantasticTeamLineupRecoveryStatusRepository: RecoveryRepository,
    private val fantasyStoreRepository: StoreRepository,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository,
    private val googleStoreRepository: PurchaseRepository,
    private val fantasticSponsorsForEventsRepository: FantasticEventSponsorsRepository,
    private val invalidateSponsorBradeVikCachesUseCase: InvalidateSponsorBradeVikCachesUseCase,
    private val invalidateSponsorDspConsentsCachesUseCase: InvalidateSponsorDspConsentsCachesUseCase,
) {

    // The first list's calls execute at once on the caller's thread when execute() runs, even if
    // the returned Single is never subscribed. The Singles in the other two lists stay idle until
    // the zip subscribes to them. Calling execute() twice therefore repeats the eager clears, even
    // while an earlier returned Single is still pending.
    fun execute(): Single<OperationState> {
        // these are cleared right away; each result is wrapped into a Single
        val executedDependents = listOf(
            fantasyLeaguesRepository.clearCache(),
            notificationsRepository.clearMemoryCache(),
            clubsRepository.deleteSavedData(),
            favoriteClubsRepository.deleteSavedData(),
            playersRepository.deleteSavedData(),
            leagueTypesRepository.deleteSavedData(),
            weekRepository.clearCache(),
            calendarRepository.deleteSavedData(),
            countriesRepository.deleteSavedData(),
            leagueRankingRepository.deleteSavedData(),
            matchesRepository.deleteSavedData(),
            newsRepository.deleteSavedData(),
            sponsorsRepository.deleteSavedData(),
            statsPlayersRepository.deleteSavedData(),
            cyvaVanRepository.deleteSavedData(),
            appConfigsRepository.deleteSavedData(),
            importedLeaguesRepository.deleteSavedData(),
            getSolleRioRepository.deleteSavedData(),
            leagueKeeperRepository.clearCreateLeague(),
            fantasyStoreRepository.deleteSavedData(),
            googleStoreRepository.clearCache(),
            // fantastic
            fantasticLineupsRepository.clear(),
            fantasticSponsorsRepository.deleteSavedData(),
            fantasticPlayersRepository.deleteSavedData(),
            fantasticSponsoredLeaguesRepository.deleteSavedData(),
            torneRoDefinitionsRepository.deleteSavedData(),
            fantasticPlayerFixtureMarketValuesRepository.deleteSavedData(),
            fantasticCyvaVanRepository.deleteSavedData(),
            teamsRepository.clearCache(),
            fantasticSponsorsForEventsRepository.deleteSavedData(),
        ).map { Single.just(it).subscribeOn(SchedulerProvider.getComputationScheduler()) }

        // Each entry here is already a Single, so this call only builds it; the work it stands for
        // starts when zip subscribes, on the computation scheduler. Invoking the two invalidation
        // use cases' execute() here only obtains their Singles. An error from any one of these
        // entries ends the whole zip.
        val executedIndependents = listOf(
            currentLeagueRepository.clearCurrentLeague(),
            userRepository.clearCaches(),
            fantasticTeamsRepository.clearCache(),
            fantasyStorePurchasesHistoricalRepository.clearPurchasesCache(),
            // delete legal conditions
            invalidateSponsorBradeVikCachesUseCase.execute(),
            // delete dsp cache
            invalidateSponsorDspConsentsCachesUseCase.execute(),
            userAuthInfoRepository.invalidateAll(),
        ).map { it.subscribeOn(SchedulerProvider.getComputationScheduler()) }

        // This is kept as its own one-element list so it can be joined like the others. Its Single
        // also runs only on subscription, and a failure here turns the whole result into FAILED,
        // as with any other source.
        val recoveryCompool = listOf(
            fantasticTeamLineupRecoveryStatusRepository.clearAllRecoveryStatus()
        ).map { it.subscribeOn(SchedulerProvider.getComputationScheduler()) }

        // zip waits for every source to emit, ignores the emitted values and returns SUCCESS only
        // when all of them succeed. If any source fails, zip disposes the rest and signals that
        // error, which onErrorReturnItem turns into FAILED, so callers never see the error itself.
        // Example: if invalidateAll() errors while the other sources emit, the result is FAILED,
        // yet the first list's clears have already run. Because each source uses subscribeOn,
        // their work may overlap.
        return Single
            .zip(executedDependents + executedIndependents + recoveryCompool) { OperationState.SUCCESS }
            .onErrorReturnItem(OperationState.FAILED)
    }

}
