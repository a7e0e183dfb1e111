/*
 * Wraps the injected fan API and guest API for user account operations, returning each result as
 * an RxJava Single. Most methods build a request, call one endpoint and map the raw response
 * through ResponseMapper. Account deletion is mapped locally instead. Registration and password
 * recovery both send the same organization constant. A deletion refused with HTTP 412 is parsed
 * into the names of the blocking subscriptions and surfaced as an error.
 */
package app.user.repo

import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.api_responses.DeleteUserErrorResponseBody
import com.zenvivex.laligafantasy.business.model.entities.UserDsp
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.UserHasActiveSubscriptionsException
import com.zenvivex.laligafantasy.business.model.requests.DeleteDspUserRequest
import com.zenvivex.laligafantasy.business.model.requests.UserDspResetPasswordRequest
import com.zenvivex.laligafantasy.business.model.requests.UpdateDspUserAliasRequest
import com.zenvivex.laligafantasy.business.model.requests.UserDspRegisterByEmailRequest

import app.network.ResponseMapper
import app.util.LocaleUtils
import dsp.api.DspFanApi
import dsp.api.DspGuestApi

import io.reactivex.Single

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.RequestBody

import retrofit2.Response

/**
 * All the Dsp requests related with the user will be here. (i.e. register information, alias, avatar and removal of the user)
 */
class DspUserRepository @Inject constructor(
    private val dspFanApi: DspFanApi,
    private val dspGuestsApi: DspGuestApi
) {

    /**
     * This request will return an error if the user cannot be removed,
     * because he has active subscriptions, so we need to check the errorBody and extract the
     * active subscription names in order to show it to the user.
     */
    fun deleteUser(anonymizeAttributes: List<String>, extendedProperties: List<String>, externalIdentities: List<String>, anonymizeComments: String?): Single<OperationState> {
        // The raw response goes through extractDeleteUserResponse, so a refused deletion reaches
        // the subscriber as an error rather than as a non-success state.
        return dspFanApi.anonymizeUser(DeleteDspUserRequest(
            anonymizeAttributes, extendedProperties, externalIdentities, anonymizeComments))
                .flatMap { extractDeleteUserResponse(it) }
    }

    fun getUserDsp(): Single<UserDsp> {
        return dspFanApi.getUser()
    }

    fun checkAliasAvailability(alias: String): Single<Boolean> {
        lateinit var nameEncoded: String
        try {
            // The alias is URL-encoded before the call, so "Ana Lopez" is sent as "Ana+Lopez" and
            // reserved characters such as & or / are percent-escaped.
            nameEncoded = URLEncoder.encode(alias, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Logger.d("AliasEncodingError", e.message ?: "")
        }
        return dspFanApi.checkAlias(nameEncoded).flatMap { ResponseMapper.mapBooleanResponse(it) }
    }

    fun registerByEmail(email: String, password: String): Single<OperationState> {
        // The cached language goes in the body alongside the credentials, and the response is
        // mapped by mapRegisterResponse.
        return dspGuestsApi.registerUserByEmail(DSP_SIGN_IN_ORGANIZATION_UUID,
                UserDspRegisterByEmailRequest(email, password, LocaleUtils.getCachedLanguage()))
                .flatMap { ResponseMapper.mapRegisterResponse(it) }
    }

    fun sendPasswordRecovery(email: String): Single<OperationState> {
        return dspGuestsApi.sendPasswordRecovery(DSP_SIGN_IN_ORGANIZATION_UUID,
                UserDspResetPasswordRequest(email))
                .flatMap { ResponseMapper.mapVoidResponse(it) }
    }

    fun updateUserRaw(requestBody: RequestBody): Single<OperationState> {
        // The given body is sent unchanged to the avatar upload endpoint.
        return dspFanApi.uploadAvatar(requestBody).flatMap { ResponseMapper.mapVoidResponse(it) }
    }

    fun updateUser(userDsp: UserDsp): Single<OperationState> {
        return dspFanApi.updateFanProfile(userDsp).flatMap { ResponseMapper.mapVoidResponse(it) }
    }

    fun updateAlias(name: String): Single<OperationState> {
        val request = UpdateDspUserAliasRequest(name)
        return dspFanApi.updateAlias(request).flatMap { ResponseMapper.mapAliasUpdateResponse(it) }
    }

    private fun extractDeleteUserResponse(response: Response<Void>): Single<OperationState> {
        return when {
            response.isSuccessful -> Single.just(OperationState.SUCCESS)
            // This is the only status whose error body is parsed; any other failure falls through
            // to the generic exception below.
            response.code() == 412 -> {
                // subscriptions are blocking the deletion
                val errorBody = Gson().fromJson(response.errorBody()?.string(), DeleteUserErrorResponseBody::class.java)
                // Matches flat brace blocks made of letters, digits, quotes, colons, hyphens,
                // commas and spaces, with no nesting. A message containing {"name":"Premium"}
                // yields one match, which is then parsed to the name Premium.
                val regex = Regex("\\{[a-zA-Z\\d\\\"\\:\\-\\, ]*\\}")
                val subscriptions = regex.findAll(errorBody.message).map { matchResult ->
                    Gson().fromJson(matchResult.value, DeleteUserErrorResponseBody.SubscriptionData::class.java).name
                }.toList()
                // The exception carries the list of names, which is empty when no block matches.
                Single.error(UserHasActiveSubscriptionsException(subscriptions))
            }
            else -> Single.error(Exception("${DspUserRepository::class.java.simpleName} - extractDeleteUserResponse(response: Response<Void>) - Response Error Message: ${response.errorBody()?.string()}"))
        }
    }

    private companion object {
        /**
         * Passed as the organization argument to both guest API calls.
         */
        private const val DSP_SIGN_IN_ORGANIZATION_UUID = "YOUR_DSP_ORGANIZATION_UUID"
    }
}
