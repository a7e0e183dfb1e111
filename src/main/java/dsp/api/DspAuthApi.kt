/*
 * Declares Retrofit calls to a tenant's OAuth2 endpoints, and each call fills the {tenant} path
 * segment and the policy query parameter p. The three token calls post form fields to one path and
 * differ only in their grant-specific fields. Every call returns Response, so non-2xx replies
 * arrive as values rather than errors.
 */
package dsp.api

import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DspAuthApi {

    /**
     * Authorization-code grant: sends the code together with its PKCE code_verifier.
     */
    @FormUrlEncoded
    @POST("/{tenant}/oauth2/v2.0/token")
    fun exchangeAuthCode(
            @Path("tenant") tenant: String,
            @Query("p") policy: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("scope") scope: String,
            @Field("redirect_url") redirectUrl: String,
            @Field("code") code: String,
            @Field("code_verifier") codeVerifier: String,
            @Field("response_type") responseType: String
    ): Single<Response<UserAuthInfo>>

    /**
     * Password grant: the credentials travel as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("/{tenant}/oauth2/v2.0/token")
    fun loginWithPassword(
            @Path("tenant") tenant: String,
            @Query("p") policy: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("scope") scope: String,
            @Field("redirect_url") redirectUrl: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("response_type") responseType: String
    ): Single<Response<UserAuthInfo>>

    /**
     * Refresh grant: sends a refresh_token and expects a UserAuthInfo response.
     */
    @FormUrlEncoded
    @POST("/{tenant}/oauth2/v2.0/token")
    fun refreshAuthToken(
            @Path("tenant") tenant: String,
            @Query("p") policy: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("scope") scope: String,
            @Field("redirect_url") redirectUrl: String,
            @Field("refresh_token") refreshToken: String,
            @Field("response_type") responseType: String
    ): Single<Response<UserAuthInfo>>

    /**
     * Plain GET with no body; the Void response carries only status and headers.
     */
    @GET("/{tenant}/oauth2/v2.0/logout")
    fun logout(@Path("tenant") tenant: String, @Query("p") policy: String): Single<Response<Void>>
}
