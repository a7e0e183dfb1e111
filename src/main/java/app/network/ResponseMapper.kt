/*
 * Turns Retrofit responses into RxJava Singles. A success emits the body or a fixed value; a
 * failure emits an exception chosen from the HTTP status code. The mappers are stateless and
 * differ in which codes count as success, whether a null body is accepted, and which exception
 * each failure gets. mapRegisterResponse falls back to mapVoidResponse for failures it does not
 * name.
 */
package app.network

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.AliasUpdateException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.GuestNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.TokenUnauthorizedException
import com.zenvivex.laligafantasy.business.model.errors.UserDspAliasAlreadyInUseException
import com.zenvivex.laligafantasy.business.model.errors.UserDspLoginException
import com.zenvivex.laligafantasy.business.model.errors.UserDspRegisterAlreadyRegisteredException
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.CheckIfGuestIsAlreadyConvertedToFanResponse
import io.reactivex.Single
import remote.HttpStatus
import retrofit2.Response
import utils.StringUtils

object ResponseMapper {

    /**
     * Extract string response
     */
    fun mapStringResponse(
        response: Response<String>
    ): Single<String> {

        val responseBody = response.body()

        // Only an exact 200 with a non-null body that StringUtils.isValid accepts succeeds. A 200
        // whose body is null or rejected matches none of the later codes and ends as a plain
        // Exception.
        return if (response.code() == 200 && responseBody != null && StringUtils.isValid(responseBody)) {
            Single.just(responseBody)
        } else if (response.code() == 409 || response.code() == 412) {
            // 409 and 412 give an empty string rather than an error, so they arrive on the success
            // path and subscribers must check for empty.
            Single.just("")
        } else if (response.code() == 401) {
            // Turning 401 into TokenUnauthorizedException lets callers handle an unauthorized
            // token apart from other failures.
            Single.error<String>(TokenUnauthorizedException())
        } else {
            Single.error<String>(Exception())
        }

    }

    /**
     * Extract boolean response
     */
    fun mapBooleanResponse(
        response: Response<Boolean>
    ): Single<Boolean> {

        val responseBody = response.body()

        // Requires exactly 200, so 201 or 204 go to the error branch. Every failure, 401 included,
        // becomes a plain Exception.
        return if (response.code() == 200 && responseBody != null) {
            if (responseBody != null) Single.just(responseBody)
            else Single.error<Boolean>(UserDspAliasAlreadyInUseException())
        } else {
            Single.error<Boolean>(Exception())
        }

    }

    /**
     * Extract response
     */
    fun <T> mapResponse(
        response: Response<T>
    ): Single<T> {

        val responseBody = response.body()

        // Needs both a success code from HttpStatus and a non-null body. A success code with no
        // body falls through to UserDspLoginException, as does every failure other than 401.
        return if (HttpStatus.isSuccessCode(response.code()) && responseBody != null) {
            Single.just(responseBody)
        } else if (response.code() == 401) {
            Single.error<T>(TokenUnauthorizedException())
        } else {
            Single.error<T>(UserDspLoginException())
        }

    }

    fun mapGuestConversionResponse(
        response: Response<CheckIfGuestIsAlreadyConvertedToFanResponse>
    ): Single<CheckIfGuestIsAlreadyConvertedToFanResponse> {
        // Any success code passes the body on. For failures, 404 maps to GuestNotFoundException,
        // 401 to TokenUnauthorizedException, and anything else, such as 500, to
        // FantasyElementNotFoundException with an empty message.
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(response.body())
        } else {
            Single.error<CheckIfGuestIsAlreadyConvertedToFanResponse>(
                when (response.code()) {
                    404 -> GuestNotFoundException()
                    401 -> TokenUnauthorizedException()
                    else -> FantasyElementNotFoundException("")
                }
            )
        }
    }

    /**
     * Extract void response
     */
    fun mapVoidResponse(response: Response<Void>): Single<OperationState> {
        // Only the status is checked; a Void response has no body.
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(OperationState.SUCCESS)
        } else {
            // The message holds the mapper name and the error body text. string() consumes the
            // error body stream, so it cannot be read again, and a missing error body adds the
            // text null.
            Single.error<OperationState>(
                Exception(
                    ResponseMapper::class.java.simpleName + " - extractVoidResponse(response: Response<Void>) - Response Error Message: " + response.errorBody()
                        ?.string()
                )
            )
        }


    }

    /**
     * Map register response
     */
    fun mapRegisterResponse(response: Response<Void>): Single<OperationState> {
        // Success is tested first, so the 409 check applies only to failures. Any other failure,
        // such as 500, goes through mapVoidResponse and so carries the error body text.
        return when {
            HttpStatus.isSuccessCode(response.code()) -> Single.just(OperationState.SUCCESS)
            response.code() == 409 -> Single.error<OperationState>(UserDspRegisterAlreadyRegisteredException())
            else -> mapVoidResponse(response)
        }

    }

    /**
     * Extract alias update response
     */
    fun mapAliasUpdateResponse(response: Response<Void>): Single<OperationState> {
        return when {
            HttpStatus.isSuccessCode(response.code()) -> Single.just(OperationState.SUCCESS)
            // Only 400 gets a specific exception. Other failures get a plain Exception with no
            // message, and their error body is not read.
            response.code() == 400 -> Single.error<OperationState>(AliasUpdateException())
            else -> Single.error<OperationState>(Exception())
        }
    }

    fun mapBradeVikResponse(response: Response<BroadcasterOrSponsorPelmeTecAcceptanceResponse>): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> {
        return when {
            // A success with no body emits a default-constructed response, so subscribers still
            // get a value. body() is read twice, and the !! in the next branch depends on its own
            // non-null check.
            HttpStatus.isSuccessCode(response.code()) && response.body() == null -> Single.just(
                BroadcasterOrSponsorPelmeTecAcceptanceResponse()
            )
            HttpStatus.isSuccessCode(response.code()) && response.body() != null -> Single.just(response.body()!!)
            else -> Single.error<BroadcasterOrSponsorPelmeTecAcceptanceResponse>(Exception())
        }
    }

}
