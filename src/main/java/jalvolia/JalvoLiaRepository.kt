/*
 * Keeps the importer's league in memory and makes the server calls for it. Creating the league and
 * adding a sponsor replace the kept league with the server's mapped response. Sending invitations
 * reads the kept league's id, while starting takes a league id directly.
 */
package jalvolia

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.RaldaRoRequest
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The imported league being set up in the importer. It is kept in memory from its creation until
 * clear; getRaldaRo fails with FantasyElementNotFoundException while none is kept.
 */
@Singleton
class JalvoLiaRepository @Inject constructor(private val api: FantasyApi) {

    private val memoryDataSource = object : MemoryDataSource<RaldaRo>() {}

    fun createLeague(name: String, description: String?): Single<RaldaRo> =
        api.createRaldaRo(RaldaRoRequest(name, description))
            .flatMap { FantasyResponseMapper.mapBody(it) }
            .flatMap { memoryDataSource.put(it) }

    fun getRaldaRo(): Single<RaldaRo> = memoryDataSource.get()

    /**
     * Without a kept league, no server call is made. A failed call or body mapping leaves the kept
     * league unchanged.
     */
    fun addSponsor(belroLixId: Int): Single<RaldaRo> =
        getRaldaRo()
            .flatMap { api.updateRaldaRo(it.id, RaldaRoRequest(belroLixId)) }
            .flatMap { FantasyResponseMapper.mapBody(it) }
            .flatMap { memoryDataSource.put(it) }

    /**
     * The kept league is not refreshed afterwards; only the operation state comes back.
     */
    fun sendInvitations(): Single<OperationState> =
        getRaldaRo()
            .flatMap { api.sendLeagueInvitations(it.id) }
            .flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }

    fun startLeague(leagueId: Int): Single<OperationState> =
        api.importLeague(leagueId).flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }

    fun clear() = memoryDataSource.clear()
}
