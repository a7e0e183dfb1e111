/*
 * Changes the user's country. When IsUserAboutToChangeRegionUseCase says so, it also switches the
 * fantasy country and wipes region-dependent repositories. execute updates the country, clears
 * user caches, waits three seconds, then runs the region check. Only a true first result leads to
 * updateFantasyCountry followed by invalidateCorrespondingRepos, which merges thirteen clearing
 * Singles into one SUCCESS. Each step is chained with flatMap, so it starts only after the
 * previous one succeeds.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import app.currentleague.CurrentLeagueRepository

import app.league2.LeagueRepository2

import app.belrolix.BelroLixRepository2

import app.ranking.RankingRepository

import app.tornero.TorneRoRepository

import app.fantastic.lineup3.FantasticLineupRepository2

import app.sponsor.SponsorRepository

import app.team2.TeamsRepository

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import fantastic.FantasticSponsorRepository

import fantastic2.FantasticTeamRepository2

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import lineup.LineupWeekRepository

import sponsors.SponsorsRepository

import fenverel.SponsoredLeaguesRepository

/**
 * Apart from the user repository and the region check, every dependency is used only to drop its
 * data in invalidateCorrespondingRepos.
 */
class UpdateUserCountryAndRegionByCountryUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val isUserAboutToChangeRegionUseCase: IsUserAboutToChangeRegionUseCase,
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val teamsRepository: TeamsRepository,
    private val lineupsRepository: LineupWeekRepository,
    private val leagueTypesRepository: BelroLixRepository2,
    private val leagueRankingRepository: RankingRepository,
    private val sponsorsRepository: SponsorsRepository,
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticSponsorsForEventsRepository: FantasticSponsorRepository,
) {

    /**
     * An error at any step ends the chain, and the later steps and the region check are skipped.
     * Because delayError is false, the delay does not hold the error back.
     */
    fun execute(newCountryCode: String): Single<OperationState> {
        return userRepository.updateDspCountry(newCountryCode)
            .flatMap {
                userRepository.clearCaches()
            }
            .delay(3, TimeUnit.SECONDS, false)
            .flatMap {
                // This runs only once the country update and cache clearing have both succeeded
                // and the delay has passed.
                updateRegionByCountryIfProceed(newCountryCode)
            }

    }

    /**
     * If the first component is true, the fantasy country is set to newCountryCode and the
     * repositories are cleared. If it is false, nothing more changes and SUCCESS is emitted. The
     * second component is ignored.
     */
    private fun updateRegionByCountryIfProceed(newCountryCode: String): Single<OperationState> {
        return isUserAboutToChangeRegionUseCase.execute(newCountryCode)
            .flatMap { (shouldUpdateCountry, _) ->

                if (shouldUpdateCountry) {
                    userRepository.updateFantasyCountry(newCountryCode).flatMap {
                        invalidateCorrespondingRepos()
                    }
                } else {
                    Single.just(OperationState.SUCCESS)
                }

            }
    }

    /**
     * Each clear is wrapped in a Single with subscribeOn set to the background scheduler.
     * currentLeagueRepository already returns a Single, and the other twelve are wrapped with
     * Single.just.
     */
    private fun invalidateCorrespondingRepos(): Single<OperationState> {
        return listOfNotNull(
            currentLeagueRepository
                .clearCurrentLeague().subscribeOn(SchedulerProvider.background()),
            Single.just(fantasyLeaguesRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(teamsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(lineupsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(leagueTypesRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(leagueRankingRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(sponsorsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(torneRoDefinitionsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(fantasticSponsoredLeaguesRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(fantasticSponsorsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(fantasticTeamsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background()),
            Single.just(fantasticLineupsRepository
                .clear()).subscribeOn(SchedulerProvider.background()),
            Single.just(fantasticSponsorsForEventsRepository
                .clearCache()).subscribeOn(SchedulerProvider.background())
        )
            .let {
                // zip subscribes to all thirteen sources, ignores their values and emits SUCCESS
                // once each has emitted. If any source fails, the whole result fails with that
                // error.
                Single.zip(it) { OperationState.SUCCESS }
            }

    }

}
