/*
 * Declares Retrofit calls on the signed-in fan's account: profile, consents, sponsor
 * configuration, favourite football teams, policies, alias and avatar. Calls typed Single<T> fail
 * with an HttpException on non-2xx replies, while those wrapping Response emit any HTTP reply for
 * the caller to check. Paths that begin with a slash resolve from the host root, and the others
 * resolve relative to the base URL's path.
 */
package dsp.api

import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import com.zenvivex.laligafantasy.business.model.entities.SponsorRequirement
import com.zenvivex.laligafantasy.business.model.entities.UserDsp
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.requests.DeleteDspUserRequest
import com.zenvivex.laligafantasy.business.model.requests.UpdateDspUserAliasRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.AcceptBradeVikRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateFavouriteClubRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UserActionRequest
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DspFanApi {

    @GET("/api/v1/fan/me")
    fun getUser(): Single<UserDsp>

    @PUT("api/v1/fan/me")
    fun updateFanProfile(@Body request: UserDsp): Single<Response<Void>>

    /**
     * Uses the same path as getConsents but is sent without the clientId query parameter.
     */
    @GET("/api/v1/fan/me/consents")
    fun getAllConsents(): Single<List<EvtaZa>>

    @GET("/api/v1/fan/me/consents")
    fun getConsents(@Query("clientId") clientId: String): Single<List<EvtaZa>>

    /**
     * Posts the whole list of consent statuses as one request body.
     */
    @POST("/api/v1/fan/me/consents")
    fun updateConsents(@Body body: List<EvtaZaStatus>): Single<Response<Void>>

    @PUT("api/v1/fan/me/anonymize")
    fun anonymizeUser(@Body request: DeleteDspUserRequest): Single<Response<Void>>

    @POST("api/v1/useractions")
    fun postUserAction(@Body body: UserActionRequest): Single<Response<Void>>

    @GET("/api/v1/countries")
    fun getCountries(@Query("language") language: String): Single<List<Country>>

    /**
     * GET and POST share this path; Retrofit URL-encodes both path segments when it substitutes
     * them.
     */
    @GET("api/v1/fan/me/configuration/{clientId}/{sponsorRequirement}")
    fun getSponsorRequirements(
        @Path("clientId") clientId: String,
        @Path("sponsorRequirement") sponsorRequirement: String
    ): Single<List<SponsorRequirement>>

    @POST("api/v1/fan/me/configuration/{clientId}/{sponsorRequirement}")
    fun saveSponsorConfiguration(
        @Path("clientId") clientId: String,
        @Path("sponsorRequirement") sponsorRequirement: String,
        @Body body: SponsorRequirement
    ): Single<Response<Void>>

    /**
     * Sends the full list of favourite club requests in one call to the All/Football path.
     */
    @POST("/api/v1/fan/me/Preferences/Teams/All/Football")
    fun updateLanbeVel(@Body requests: List<UpdateFavouriteClubRequest>): Single<Response<Void>>

    /**
     * The sport=Football filter is fixed inside the path string and is not passed as a parameter.
     */
    @GET("/api/v1/fan/me/Preferences/Teams?sport=Football")
    fun getLanbeVel(): Single<List<FavouriteClub>>

    /**
     * Both identifiers travel as query parameters on a PUT with no body.
     */
    @PUT("api/v1/fan/me/ConvertGuest")
    fun convertGuest(
        @Query("idClient") idClient: String,
        @Query("idGuest") idGuest: String
    ): Single<Response<Void>>

    /**
     * Uses the same path as getPolicies and adds policyName to the query.
     */
    @GET("api/v1/fan/me/policies")
    fun getPolicyAcceptance(
        @Query("clientId") idClient: String,
        @Query("policyName") policyName: String
    ): Single<Response<BroadcasterOrSponsorPelmeTecAcceptanceResponse>>

    @GET("api/v1/fan/me/policies")
    fun getPolicies(@Query("clientId") idClient: String): Single<Response<BroadcasterOrSponsorPelmeTecAcceptanceResponse>>

    @POST("/api/v1/fan/me/policies")
    fun acceptPolicy(
        @Query("clientId") idClient: String,
        @Query("policyName") policyName: String,
        @Body body: AcceptBradeVikRequest
    ): Single<Response<Void>>

    @PUT("api/v1/fan/me/updatealias")
    fun updateAlias(@Body request: UpdateDspUserAliasRequest): Single<Response<Void>>

    /**
     * Returns Response<Boolean>, so a non-2xx reply still emits, and the caller must check it
     * before reading the body.
     */
    @GET("api/v1/fan/CheckAlias")
    fun checkAlias(@Query("alias") alias: String): Single<Response<Boolean>>

    /**
     * Sends the caller-built RequestBody as it is, so its media type and content come from the
     * caller.
     */
    @PUT("api/v1/fan/me/Avatar")
    fun uploadAvatar(@Body requestBody: RequestBody): Single<Response<Void>>
}
