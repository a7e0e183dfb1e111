/*
 * Stores a new region id through the user repository and, once that succeeds, clears cached data
 * in thirteen repositories, merging all clearing steps with zip into one SUCCESS. Only the
 * user-cache clear and the current-league clear are Singles whose result is awaited. The other
 * clear calls are invoked while the list is being built, and each is replaced by an
 * already-completed Single. Since the list is built inside flatMap, none of these calls happens
 * before the region update has emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import app.currentleague.CurrentLeagueRepository

import app.league2.LeagueRepository2

import app.team2.TeamsRepository

import lineup.LineupWeekRepository

import app.belrolix.BelroLixRepository2

import app.ranking.RankingRepository

import sponsors.SponsorsRepository

import app.tornero.TorneRoRepository

import fenverel.SponsoredLeaguesRepository

import app.sponsor.SponsorRepository

import fantastic2.FantasticTeamRepository2

import app.fantastic.lineup3.FantasticLineupRepository2

import io.reactivex.Single

import javax.inject.Inject

class UpdateUserRegionUseCase @Inject constructor(
    private val userRepository: UserRepository,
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
    private val fantasticLineupsRepository: FantasticLineupRepository2
) {

    /**
     * Updates the user's region and then clears the data cached by the region-dependent repositories.
     */
    fun execute(regionId: Int): Single<OperationState> {
        // flatMap ignores the update's own OperationState, so invalidation runs after any
        // successful emission, whatever state it carries.
        return userRepository.updateFantasyRegion(regionId).flatMap {
            invalidateCorrespondingRepos()
        }
    }

    /**
     * The list is built only when this is called, so the clear calls that are invoked directly run
     * at this moment. An error from either awaited Single fails the zip and therefore execute.
     */
    private fun invalidateCorrespondingRepos(): Single<OperationState> {
        return Single.zip(
            listOf(
                userRepository.clearCaches()
                    .subscribeOn(SchedulerProvider.io()),
                currentLeagueRepository
                    .clearCurrentLeague()
                    .subscribeOn(SchedulerProvider.io()),
                fantasyLeaguesRepository
                    .clearCache().let {
                        // let discards clearCache's return value and substitutes
                        // Single.just(Unit), so this entry emits right away. Its io subscription
                        // only moves that emission to the io scheduler.
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                teamsRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                lineupsRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                leagueTypesRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                leagueRankingRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                sponsorsRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                torneRoDefinitionsRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                fantasticSponsoredLeaguesRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                fantasticSponsorsRepository
                    .clearCache().let {
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    },
                fantasticTeamsRepository
                    .clearCache().let {
                        // Unlike its neighbours, this wraps clearCache's own return value rather
                        // than Unit. The zipper ignores all values, so the outcome is the same.
                        Single.just(it).subscribeOn(SchedulerProvider.io())
                    },
                fantasticLineupsRepository
                    .clear().let {
                        // This repository exposes clear rather than clearCache, but the same
                        // discard-and-substitute pattern applies.
                        Single.just(Unit).subscribeOn(SchedulerProvider.io())
                    }
            )
        ) {
            // zip over an Iterable hands the zipper an array of all thirteen results, which is
            // ignored. SUCCESS is emitted only after every entry has emitted.
            OperationState.SUCCESS
        }
    }
}
