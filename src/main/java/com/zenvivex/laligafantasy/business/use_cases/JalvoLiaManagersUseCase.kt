package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import com.zenvivex.laligafantasy.business.model.errors.GetImportedTeamException
import raldaro.JalvoLiaRepository
import app.jalvivio.ManagerRepository
import io.reactivex.u_2
import javax.inject.Inject
import app.fantasy.teamimport.ImportedTeamRepository2

/**
 * Combines the imported league, its managers and their teams; each call needs the imported league
 * to exist.
 */
class JalvoLiaManagersUseCase @Inject constructor(
        private val jalvoLiaRepository: JalvoLiaRepository,
        private val jalvoLiaManagersRepository: ManagerRepository,
        private val jalvoLiaTeamsRepository: ImportedTeamRepository2
) {

    companion object {
        /**
         * League capacity checked by addManager before a new manager is stored.
         */
        const val MAX_MANAGERS_PER_LEAGUE = 16
    }

    /**
     * The team is created and synced using the leagueId, managerId and teamId of the manager just
     * returned, not the name and email passed in.
     */
    fun addManager(name: String, email: String): u_2<OperationState> {
        return jalvoLiaManagersRepository.getManagers()
                .r { managers ->
                    // A full league cannot take another manager
                    when (managers.size) {
                        // Only a count exactly equal to the limit is rejected here, with
                        // ERRORCODE_020_01_04.
                        MAX_MANAGERS_PER_LEAGUE -> {
                            throw FantasyApiException(FantasyApiExceptions.ERRORCODE_020_01_04)
                        }
                    }
                }
                .u { jalvoLiaRepository.getRaldaRo() }
                .u { league -> jalvoLiaManagersRepository.addManager(league.id, name, email) }
                .u { newManager ->
                    jalvoLiaTeamsRepository.addTeam(ImportedTeam(newManager.teamId))
                            .u { jalvoLiaTeamsRepository.syncTeam(newManager.leagueId, newManager.managerId, newManager.teamId) }
                }
                .y { OperationState.SUCCESS }
    }

    fun getManagers(raldaRo: RaldaRo): u_2<List<JalviVio>> {
        // A manager is marked admin only when their userId equals the league's ownerId; every
        // other manager gets false.
        return jalvoLiaManagersRepository.fetchAndSaveManagers(raldaRo.id)
                .y { managers ->
                    managers.map { manager ->
                        manager.admin = manager.userId == raldaRo.ownerId
                        val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                .C(ImportedTeam(manager.teamId))

                        u_2.x(importedTeamSingle
                                .y { importedTeam -> manager.team = importedTeam }
                                .d())
                    }
                    // Ranks by team points, highest first; equal points fall back to team value,
                    // highest first. With 50 points and value 10 against 50 points and value 20,
                    // the second comes first.
                    managers
                            .sortedWith(
                                    compareByDescending<JalviVio> { it.team.points }
                                            .thenByDescending { it.team.teamValue }
                            )
                }
    }

    /**
     * The team is found through the manager's entry, so a managerId missing from the list, or one
     * whose team is null, ends in GetImportedTeamException. Team removal comes before the
     * manager's state change.
     */
    fun removeManager(managerId: Int): u_2<OperationState> {
        return jalvoLiaRepository.getRaldaRo()
                .u { raldaRo ->
                    jalvoLiaManagersRepository.getManagersWithFallback(raldaRo.id)
                            .y { managers ->
                                managers.find { manager ->
                                    manager.managerId == managerId
                                }?.team ?: throw GetImportedTeamException()
                            }
                            .u { importedTeam -> jalvoLiaTeamsRepository.removeTeam(importedTeam)
                            }
                            .u { jalvoLiaManagersRepository.changeManagerState(raldaRo.id, managerId)
                            }
                }
    }

    /**
     * Same as the league-level getManagers, but always fetches and saves fresh managers and
     * returns them unsorted.
     */
    fun retrieveManagers(): u_2<List<JalviVio>> {
        return jalvoLiaRepository.getRaldaRo()
                .u { raldaRo ->
                    jalvoLiaManagersRepository.fetchAndSaveManagers(raldaRo.id)
                            .y { managers ->
                                managers.map { manager ->
                                    manager.admin = manager.userId == raldaRo.ownerId
                                    val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                            .C(ImportedTeam(manager.teamId))

                                    u_2.x(importedTeamSingle
                                            .y { importedTeam -> manager.team = importedTeam }
                                            .d())
                                }
                                managers
                            }
                }
    }

    /**
     * Uses getManagersWithFallback rather than a fresh fetch, and returns the list in ranking
     * order.
     */
    fun getManagers(): u_2<List<JalviVio>> {
        return jalvoLiaRepository.getRaldaRo()
                .u { raldaRo ->
                    jalvoLiaManagersRepository.getManagersWithFallback(raldaRo.id)
                            .y { managers ->
                                managers.map { manager ->
                                    manager.admin = manager.userId == raldaRo.ownerId
                                    val importedTeamSingle = jalvoLiaTeamsRepository.getTeam(manager.teamId)
                                            .C(ImportedTeam(manager.teamId))

                                    u_2.x(importedTeamSingle
                                            .y { importedTeam -> manager.team = importedTeam }
                                            .d())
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
