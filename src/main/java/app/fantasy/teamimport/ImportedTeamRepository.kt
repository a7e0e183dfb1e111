/*
 * Sends an imported team's money, points and player ids to the API for one league, manager and
 * team. It returns the team that FantasyResponseMapper extracts from the reply.
 */
package app.fantasy.teamimport

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.requests.ImportedTeamDataRequest
import io.reactivex.Single
import javax.inject.Inject

class ImportedTeamRepository @Inject constructor(private val api: FantasyApi) {

    fun importTeam(leagueId: Int, managerId: Int, importedTeam: ImportedTeam): Single<ImportedTeam> {
        val updateReq = ImportedTeamDataRequest(
                importedTeam.money,
                importedTeam.points,
                importedTeam.players.map { it.id!! }
        )

        return api.updateImportedTeam(
                leagueId,
                managerId,
                importedTeam.teamId,
                updateReq
        ).flatMap { FantasyResponseMapper.extractFantasyResponse(it) }
    }

}
