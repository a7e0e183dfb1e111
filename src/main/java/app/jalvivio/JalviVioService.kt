/*
 * Wraps FantasyApi's manager calls for a league and caches nothing. createManager sends the email
 * and then the name as a JalviVioRequest and unwraps the body. listManagers returns the API stream
 * unchanged. removeManager turns the body-less delete response into an OperationState through
 * OperationStateResponseMapper.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.JalviVioRequest

import app.api.FantasyApi

import io.reactivex.Single

import javax.inject.Inject

class JalviVioService @Inject constructor(private val api: FantasyApi) {

    fun createManager(leagueId: Int, managerName: String, managerEmail: String): Single<JalviVio> =
        api.createJalviVio(leagueId, JalviVioRequest(managerEmail, managerName))
            .flatMap { JalviVioResponseMapper(it) }

    fun listManagers(leagueId: Int): Single<List<JalviVio>> =
        api.getImportedManagers(leagueId)

    fun removeManager(leagueId: Int, managerId: Int): Single<OperationState> =
        api.deleteJalviVio(leagueId, managerId).flatMap { OperationStateResponseMapper(it) }
}
