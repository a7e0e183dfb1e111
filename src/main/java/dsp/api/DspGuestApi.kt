/*
 * Declares Retrofit calls for registration, policy and resource lookups, consents, guest accounts
 * and password reset. Requests typed Single<T> fail on non-2xx replies, while those wrapped in
 * Response emit any HTTP reply for the caller to check.
 */
package dsp.api

import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.requests.LinkGuestToAppRequest
import com.zenvivex.laligafantasy.business.model.requests.UserDspResetPasswordRequest
import com.zenvivex.laligafantasy.business.model.requests.UserDspRegisterByEmailRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.CheckIfGuestIsAlreadyConvertedToFanResponse
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.GuestRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DspGuestApi {

    /**
     * The clientId argument is sent under the query name source, not clientId.
     */
    @POST("/api/v2/fan/me")
    fun registerUserByEmail(
            @Query("source") clientId: String,
            @Body body: UserDspRegisterByEmailRequest
    ): Single<Response<Void>>

    @GET("/api/v2/policies/{clientId}")
    fun getBradeVik(
            @Path("clientId") idClient: String,
            @Query("language") language: String
    ): Single<BradeVikData>

    @GET("/api/v1/resources/{client_id}")
    fun getBradeVikVersion(
            @Path("client_id") idClient: String,
            @Query("resourceFileType") policyName: String
    ): Single<DspBradeVikVersion>

    /**
     * Both Int values are written into the URL as decimal path segments under the names mayor and
     * minor.
     */
    @GET("/api/v1/resources/{client_id}/{mayor}/{minor}")
    fun getBradeVikForVersion(
            @Path("client_id") idClient: String,
            @Path("mayor") mayor: Int,
            @Path("minor") minor: Int,
            @Query("resourceFileType") policyName: String
    ): Single<BradeVik>

    @GET("/api/v1/consents")
    fun getDefaultConsents(@Query("language") language: String): Single<List<EvtaZa>>

    /**
     * Declares the same request as getConsentsByLanguageAndClient, with an identical path and
     * query parameters.
     */
    @GET("/api/v1/consents")
    fun getClientConsents(
            @Query("language") language: String,
            @Query("clientId") clientId: String
    ): Single<List<EvtaZa>>

    @GET("/api/v1/consents")
    fun getConsentsByLanguageAndClient(
            @Query("language") language: String,
            @Query("clientId") clientId: String
    ): Single<List<EvtaZa>>

    /**
     * idGuest is nullable, and Retrofit leaves a null query parameter out of the URL. The
     * defaultUser flag is sent as true or false.
     */
    @POST("/api/v2/guests")
    fun createGuest(
        @Query("idGuest") idGuest: String?,
        @Query("idClient") idClient: String,
        @Query("defaultUser") isADefaultUser: Boolean,
        @Body request: GuestRequest
    ): Single<Response<String>>

    /**
     * Returns Response, so a non-2xx status such as 404 still emits a reply rather than an error.
     */
    @GET("/api/v1/guests/{guestId}")
    fun getGuestStatus(@Path("guestId") guestId: String): Single<Response<CheckIfGuestIsAlreadyConvertedToFanResponse>>

    /**
     * All three identifiers are path segments, so each one is URL-encoded. The path has no leading
     * slash, so it resolves relative to the base URL.
     */
    @POST("api/v1/guests/{idGuest}/Apps/{appId}/{deviceId}")
    fun linkGuestToApp(
        @Path("idGuest") idGuest: String,
        @Path("appId") appId: String,
        @Path("deviceId") deviceId: String,
        @Body request: LinkGuestToAppRequest
    ): Single<Response<Void>>

    @POST("/api/v2/fan/me/passreset")
    fun sendPasswordRecovery(
        @Query("clientId") clientId: String,
        @Body body: UserDspResetPasswordRequest
    ): Single<Response<Void>>
}
