/*
 * Runs multi-step league operations by chaining reactive calls across the five injected
 * repositories. Creating a league runs league creation, then manager lookup, then a team sync. It
 * emits the created league only if all three succeed. The invalidate methods clear caches as soon
 * as they are called, not when their Single is subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.league2.LeagueRepository2
import app.league4.LeagueRepository
import app.jalvivio.ManagerRepository
import app.fantasy.teamimport.ImportedTeamRepository2
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jalvolia.JalvoLiaRepository

class JalvoLiaUseCase @Inject constructor(
    private val jalvoLiaRepository: JalvoLiaRepository,
    private val jalvoLiaManagersRepository: ManagerRepository,
    internal val jalvoLiaTeamsRepository: ImportedTeamRepository2,
    private val importedLeaguesRepository: LeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2,
) {
    /**
     * Only the first manager's team is synced. An empty manager list makes managers[0] throw
     * inside flatMap, so the returned Single fails and no sync happens.
     */
    fun createRaldaRo(name: String, description: String?): Single<RaldaRo> =
        jalvoLiaRepository.createLeague(name, description)
            .flatMap { raldaRo ->
                jalvoLiaManagersRepository.getManagersWithFallback(raldaRo.id)
                    .flatMap { managers ->
                        jalvoLiaTeamsRepository.syncTeam(
                            leagueId = managers[0].leagueId,
                            managerId = managers[0].managerId,
                            teamId = managers[0].teamId
                        ).map {
                            // The sync result is discarded so that callers receive the league made
                            // in the first step.
                            raldaRo
                        }
                    }
            }

    fun getRaldaRo(): Single<RaldaRo> = jalvoLiaRepository.getRaldaRo()


    fun addSponsorToRaldaRo(belroLixId: Int): Single<RaldaRo> =
        jalvoLiaRepository.addSponsor(belroLixId)

    /**
     * The fetched league is ignored and only gates the send. If that fetch fails, no invitations
     * are sent.
     */
    fun sendInvitations(): Single<OperationState> =
        getRaldaRo().flatMap {
            jalvoLiaRepository.sendInvitations()
        }

    /**
     * The returned Single always reports SUCCESS, even if nobody subscribes to it.
     */
    fun invalidateManagersAndTeams(): Single<OperationState> {
        jalvoLiaManagersRepository.clearCache()
        jalvoLiaTeamsRepository.clear()
        return Single.just(OperationState.SUCCESS)
    }

    fun invalidateAll(): Single<OperationState> {
        jalvoLiaRepository.clear()
        jalvoLiaManagersRepository.clearCache()
        jalvoLiaTeamsRepository.clear()
        return Single.just(OperationState.SUCCESS)
    }

    /**
     * The league is first removed from the imported store. The fantasy cache is cleared before the
     * 3-second delay, so the delay only postpones the SUCCESS emission.
     */
    fun startLeague(leagueId: Int): Single<OperationState> =
        jalvoLiaRepository.startLeague(leagueId).flatMap {
            importedLeaguesRepository.removeLeagueById(leagueId)
        }.map {
            fantasyLeaguesRepository.clearCache()
            OperationState.SUCCESS
        }.delay(REFRESH_DELAY_SECONDS, TimeUnit.SECONDS)

    companion object {
        private const val REFRESH_DELAY_SECONDS = 3L
    }
}
