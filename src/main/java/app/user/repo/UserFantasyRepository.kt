/*
 * Maps each user account operation to one FantasyApi call and passes the response through
 * FantasyResponseMapper. Arguments are wrapped in request objects where an endpoint needs them,
 * and the class keeps no state besides the api. The mapping uses flatMap, so each mapper returns a
 * Single and can turn a response into an error.
 */
package app.user.repo

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.UserFantasyPrepareByEmailRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.CountryCode
import com.zenvivex.laligafantasy.data_source.remote.requests.UserFantasyAliasUpdateRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UserFantasyAvatarUpdateRequest
import io.reactivex.Single
import javax.inject.Inject

class UserFantasyRepository @Inject constructor(private val api: FantasyApi) {

    fun getUserFantasy(): Single<UserFantasy> = api.getUser()
        .flatMap(FantasyResponseMapper::mapUserFantasy)

    /**
     * Both prepare variants share one mapper and report results the same way.
     */
    fun prepareUserByEmail(email: String): Single<OperationState> = api.prepareUserByEmail(UserFantasyPrepareByEmailRequest(email))
        .flatMap(FantasyResponseMapper::toPrepareUserState)

    fun prepareUser(): Single<OperationState> = api.prepareUser()
        .flatMap(FantasyResponseMapper::toPrepareUserState)

    /**
     * All four update methods reduce their response to an OperationState through
     * extractFantasyVoidResponse.
     */
    fun updateAlias(userId: String, alias: String): Single<OperationState> = api.updateUserAlias(UserFantasyAliasUpdateRequest(userId, alias))
        .flatMap(FantasyResponseMapper::extractFantasyVoidResponse)

    fun updateAvatar(userId: String, avatarUrl: String): Single<OperationState> = api.updateUserAvatar(UserFantasyAvatarUpdateRequest(userId, avatarUrl))
        .flatMap(FantasyResponseMapper::extractFantasyVoidResponse)

    /**
     * The region id is passed straight to the call, while updateCountry wraps its code in
     * CountryCode.
     */
    fun updateRegion(regionId: Int): Single<OperationState> = api.setUserRegion(regionId)
        .flatMap(FantasyResponseMapper::extractFantasyVoidResponse)

    fun updateCountry(country: String): Single<OperationState> = api.setRegionByCountry(CountryCode(country))
        .flatMap(FantasyResponseMapper::extractFantasyVoidResponse)
}
