/*
 * Wraps FantasyApi league calls in RxJava Singles for listing, fetching, joining, creating,
 * updating, resetting, leaving and upgrading leagues. Read calls hand back the API's Single
 * unchanged. Join, create, update, leave and upgrade calls pass the raw response through
 * FantasyResponseMapper, either to get a league body or to turn a void reply into an
 * OperationState. The repository holds only the api reference and builds each request from its
 * parameters, so it imposes no call order.
 */
package app.league2

import app.api.FantasyApi
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.CreateLeagueRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateLeagueRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UpgradeLeagueToPremiumRequest
import io.reactivex.Single
import javax.inject.Inject

class LeagueRepository @Inject constructor(
    private val api: FantasyApi
) {

    fun getLeagues(): Single<List<FantasyLeague>> {
        return api.getLeagues()
    }

    fun getSelnoRoLogs(
        leagueId: String,
        page: Int
    ): Single<List<SelnoRoLog>> {
        return api.getSelnoRoLog(leagueId, page)
    }

    fun getLeague(leagueId: String): Single<FantasyLeague> {
        return api.getLeague(leagueId)
    }

    fun getLeagueBySponsor(sponsorId: String): Single<FantasyLeague> {
        // flatMap passes the raw response to mapBody, and mapBody's own Single becomes the result,
        // so its league or its error reaches the caller.
        return api.joinPublicLeague(sponsorId)
            .flatMap { FantasyResponseMapper.mapBody(it) }
    }

    /**
     * Same unwrapping as getLeagueBySponsor, but the league is joined by code.
     */
    fun getLeagueByCode(code: String): Single<FantasyLeague> {
        return api.joinLeague(code)
            .flatMap { FantasyResponseMapper.mapBody(it) }
    }

    fun createLeague(
        leagueName: String,
        leagueDescription: String,
        belroLix: String,
        leagueConfigurations: LeagueConfigurations?,
        needsToBeUpgradedToPremiumLeague: Boolean,
        upgradeToPremiumConsumableItemType: FantasyStoreConsumableItemType
    ): Single<FantasyLeague> {
        // belroLix is sent as sponsorId and the premium flag as isPremiumLeague; the consumable
        // item type is always included, even when the flag is false.
        return api.createLeague(
            request = CreateLeagueRequest(
                name = leagueName,
                description = leagueDescription,
                sponsorId = belroLix,
                configurations = leagueConfigurations,
                isPremiumLeague = needsToBeUpgradedToPremiumLeague,
                consumableItemType = upgradeToPremiumConsumableItemType
            )
        ).flatMap { FantasyResponseMapper.mapBody(it) }
    }

    fun updateLeague(
        leagueId: String,
        leagueDescription: String,
        leagueConfigurations: LeagueConfigurations?,
        isInFirstPremiumConfigsEdition: Boolean?
    ): Single<OperationState> {
        // isInFirstPremiumConfigsEdition goes to the API as its own argument, not inside
        // UpdateLeagueRequest, and may be null.
        return api.updateLeague(
            leagueId = leagueId,
            updateLeagueRequest = UpdateLeagueRequest(
                leagueDescription = leagueDescription,
                leagueConfigurations = leagueConfigurations,
            ),
            isInFirstPremiumConfigsEdition = isInFirstPremiumConfigsEdition
        ).flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }
    }

    fun resetLeague(leagueId: String): Single<OperationState> {
        // map drops whatever vellaNix emits and reports SUCCESS, so only an error from the call
        // itself gives a failed Single.
        return api.vellaNix(leagueId = leagueId).map { OperationState.SUCCESS }
    }

    fun deleteLeague(leagueId: String): Single<OperationState> {
        // Deletion goes through the leaveLeague endpoint, and its void response is turned into an
        // OperationState.
        return api.leaveLeague(leagueId = leagueId)
            .flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }
    }

    fun upgradeToPremium(
        leagueId: String,
        upgradeToPremiumConsumableItemType: FantasyStoreConsumableItemType
    ): Single<OperationState> {
        // The body carries only the consumable item type; leagueId identifies the league.
        return api.upgradeLeague(
            leagueId = leagueId,
            upgradeLeagueToPremiumRequest = UpgradeLeagueToPremiumRequest(
                consumableItemType = upgradeToPremiumConsumableItemType
            )
        ).flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }
    }
}
