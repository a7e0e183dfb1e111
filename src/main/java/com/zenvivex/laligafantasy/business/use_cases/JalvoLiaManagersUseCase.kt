/*
 * Coordinates league managers and their imported teams across three repositories, with each
 * operation built as an RxJava Single chain. Most chains first load the league with getRaldaRo and
 * use its id and ownerId. The read operations attach each manager's imported team by blocking on
 * the team lookup inside map, and fall back to a team built from just the teamId when the lookup
 * fails. Adding and removing keep managers and teams in step: a new manager gets a team that is
 * added and then synced, and removal drops the team before it changes the manager's state.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import com.zenvivex.laligafantasy.business.model.errors.GetImportedTeamException
import jalvolia.JalvoLiaRepository
import app.jalvivio.ManagerRepository
import io.reactivex.Single
import javax.inject.Inject
import app.fantasy.teamimport.ImportedTeamRepository2

class JalvoLiaManagersUseCase @Inject constructor(
        private val jalvoLiaRepository: JalvoLiaRepository,
        private val jalvoLiaManagersRepository: ManagerRepository,
        private val jalvoLiaTeamsRepository: ImportedTeamRepository2
) {

    companion object {
        /**
         * addManager compares this with the size of the list from getManagers, and only an exact
         * match of 16 raises the error code.
         */
        const val MAX_MANAGERS_PER_LEAGUE = 16
    }

    /**
     * The steps run strictly in order, with each flatMap waiting for the previous Single. An error
     * at any step ends the chain as an error, so later steps never run and SUCCESS is not emitted.
     * This includes the exception thrown in doOnSuccess.
     */
    fun addManager(name: String, email: String): Single<OperationState> {
        return jalvoLiaManagersRepository.getManagers()
                .doOnSuccess { managers ->
                    // A full league cannot take another manager
                    when (managers.size) {
                        MAX_MANAGERS_PER_LEAGUE -> {
                            throw FantasyApiException(FantasyApiExceptions.ERRORCODE_020_01_04)
                        }
                    }
                }
                .flatMap { jalvoLiaRepository.getRaldaRo() }
                .flatMap { league -> jalvoLiaManagersRepository.addManager(league.id, name, email) }
                .flatMap { newManager ->
                    jalvoLiaTeamsRepository.addTeam(ImportedTeam(newManager.teamId))
                            .flatMap { jalvoLiaTeamsRepository.syncTeam(newManager.leagueId, newManager.managerId, newManager.teamId) }
                }
                .map { OperationState.SUCCESS }
    }

    /**
     * Uses the given league rather than loading one, and refreshes managers through
     * fetchAndSaveManagers. The manager whose userId equals ownerId is flagged as admin, and teams
     * are attached. The result is ranked by team points, then team value, both descending; for
     * example, two managers on 50 points are ordered with the larger teamValue first.
     */
    fun getManagers(raldaRo: RaldaRo): Single<List<JalviVio>> {
        return jalvoLiaManagersRepository.fetchAndSaveManagers(raldaRo.id)
                .map { managers ->
                    managers.map { manager ->
                        manager.admin = manager.userId == raldaRo.ownerId
                        // A failed lookup yields a team holding only the teamId, so one missing
                        // team does not fail the whole list.
                        val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                .onErrorReturnItem(ImportedTeam(manager.teamId))

                        // blockingGet makes the team assignment finish before the list is sorted
                        // below; it blocks whichever thread runs this map.
                        Single.just(importedTeamSingle
                                .map { importedTeam -> manager.team = importedTeam }
                                .blockingGet())
                    }
                    // Sorting reads the team fields that were just set, so it must come after the
                    // loop above.
                    managers
                            .sortedWith(
                                    compareByDescending<JalviVio> { it.team.points }
                                            .thenByDescending { it.team.teamValue }
                            )
                }
    }

    /**
     * Looks up the manager's team in the league's manager list. If no manager has this id, or its
     * team is null, the chain errors with GetImportedTeamException and nothing is removed.
     * Otherwise the team is removed first, and only then is the manager's state changed; that
     * call's result becomes the returned OperationState.
     */
    fun removeManager(managerId: Int): Single<OperationState> {
        return jalvoLiaRepository.getRaldaRo()
                .flatMap { raldaRo ->
                    jalvoLiaManagersRepository.getManagersWithFallback(raldaRo.id)
                            .map { managers ->
                                managers.find { manager ->
                                    manager.managerId == managerId
                                }?.team ?: throw GetImportedTeamException()
                            }
                            .flatMap { importedTeam -> jalvoLiaTeamsRepository.removeTeam(importedTeam)
                            }
                            .flatMap { jalvoLiaManagersRepository.changeManagerState(raldaRo.id, managerId)
                            }
                }
    }

    /**
     * Does the same refresh and team attachment as getManagers(raldaRo), but loads the league
     * itself and returns the list in repository order, unsorted.
     */
    fun retrieveManagers(): Single<List<JalviVio>> {
        return jalvoLiaRepository.getRaldaRo()
                .flatMap { raldaRo ->
                    jalvoLiaManagersRepository.fetchAndSaveManagers(raldaRo.id)
                            .map { managers ->
                                managers.map { manager ->
                                    manager.admin = manager.userId == raldaRo.ownerId
                                    val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                            .onErrorReturnItem(ImportedTeam(manager.teamId))

                                    Single.just(importedTeamSingle
                                            .map { importedTeam -> manager.team = importedTeam }
                                            .blockingGet())
                                }
                                managers
                            }
                }
    }

    /**
     * Reads managers through getManagersWithFallback instead of fetchAndSaveManagers, then
     * attaches teams and ranks them as getManagers(raldaRo) does.
     */
    fun getManagers(): Single<List<JalviVio>> {
        return jalvoLiaRepository.getRaldaRo()
                .flatMap { raldaRo ->
                    jalvoLiaManagersRepository.getManagersWithFallback(raldaRo.id)
                            .map { managers ->
                                managers.map { manager ->
                                    manager.admin = manager.userId == raldaRo.ownerId
                                    val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                            .onErrorReturnItem(ImportedTeam(manager.teamId))

                                    Single.just(importedTeamSingle
                                            .map { importedTeam -> manager.team = importedTeam }
                                            .blockingGet())
                                }
                                managers
                                        .sortedWith(
                                                compareByDescending<JalviVio> { it.team.points }
                                                        .thenByDescending { it.team.teamValue }
                                        )
                            }
                }
    }

}
