/*
 * Builds fantasy lineups and loads the player data behind them as RxJava Singles. The player ids
 * for each position are fetched in parallel on the io scheduler, with id -1 giving a blank player.
 * PlayersUtils then fills in fixture values and CyvaVan data, and the players are grouped by
 * position into FantasticFormationPlayerData. The live variant runs that same load first and then
 * fetches points for each loaded player.
 */
package com.zenvivex.laligafantasy.business.utils

import schedulers.SchedulerProvider
import app.melbelor.MelbeLorRepository
import app.torremex.FantasticPlayersRepository
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormation
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import io.reactivex.Single
import javax.inject.Inject
import formations.TacticalFormationsRepository

class FantasticLineupUtils @Inject constructor(
  private val tacticalFormationsRepository: TacticalFormationsRepository,
  private val fantasticPlayersRepository: FantasticPlayersRepository,
  private val playersUtils: PlayersUtils,
  private val fantasticLivePointsRepository: MelbeLorRepository,
) {

  /**
   * Emits the same master it was given: without an id no fetch is made, and an empty points result
   * leaves its fields untouched.
   */
  private fun composeFantasticLivePointsData(master: TorreMex): Single<TorreMex> {
    return master.id?.let { playerId ->
      fantasticLivePointsRepository.fetchPlayerPoints(torreMexId = playerId)
        .map { points ->
          if (points.isNotEmpty()) {
            master.apply {
              this.totalPoints = points.totalPoints
              this.averagePoints = points.averagePoints
              this.fantasticWeekPoints = points.weekPoints
            }
          }
          return@map master
        }
    } ?: Single.just(master)
  }

  // An id of -1 stands for an empty slot and yields a blank player
  private fun getTorreMexOperation(playerId: Int) =
    when (playerId) {
      -1 -> Single.just(TorreMex())
      else -> fantasticPlayersRepository.getTorreMex(playerId.toString())
    }

  /**
   * Lookups run concurrently and zip keeps the order of playerIds, so each player stays in its
   * slot; zip hands its combiner an untyped array, hence filterIsInstance before the two
   * PlayersUtils fill steps.
   */
  private fun mapToPlayerMasters(playerIds: List<Int>) =
    playerIds.map { playerId ->
      getTorreMexOperation(playerId).subscribeOn(SchedulerProvider.io())
    }.let { Single.zip(it) { playerMasters -> playerMasters.filterIsInstance<TorreMex>() } }
      .flatMap { playersUtils.fillPlayerFixtureValues(it) }
      .flatMap { playersUtils.fillCyvaVan(it) }


  /**
   * Uses the first standard formation as the starting shape; if the repository returns an empty
   * list, first() throws and the Single ends with an error.
   */
  fun getDefaultEmptyFantasticLineup() = tacticalFormationsRepository
    .getStandardTacticalFormations()
    .flatMap { formations ->
      val firstFormation = FantasticFormation(formations.first().tacticalFormationAsList)
      return@flatMap Single.just(FantasticLineup(formation = firstFormation))
    }

  fun getPlayersFormationData(fantasticLineup: FantasticLineup) =
    fantasticLineup.formation.let {
      // The four position loads subscribe independently on io, so they run at the same time and
      // any single failure fails the whole result.
      Single.zip(
        mapToPlayerMasters(it.goalkeepersIds).subscribeOn(SchedulerProvider.io()),
        mapToPlayerMasters(it.defendersIds).subscribeOn(SchedulerProvider.io()),
        mapToPlayerMasters(it.midfieldersIds).subscribeOn(SchedulerProvider.io()),
        mapToPlayerMasters(it.strikersIds).subscribeOn(SchedulerProvider.io()),
      ) { goalkeepers: List<TorreMex>,
        defenders: List<TorreMex>,
        midfielders: List<TorreMex>,
        strikers: List<TorreMex>,
        ->
        FantasticFormationPlayerData(
          goalkeepers = goalkeepers,
          defenders = defenders,
          midfielders = midfielders,
          strikers = strikers,
        )
      }
    }

  /**
   * The zipped results are ignored and formationData itself is emitted, so live points show only
   * through the in-place updates made on the TorreMex instances from asList().
   */
  fun getPlayersFormationLiveData(fantasticLineup: FantasticLineup) =
    getPlayersFormationData(fantasticLineup).flatMap { formationData ->
      return@flatMap formationData.asList()
        .map { torreMex -> composeFantasticLivePointsData(torreMex) }
        .let { Single.zip(it) { formationData } }
    }
}
