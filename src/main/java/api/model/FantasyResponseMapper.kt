/*
 * Turns Retrofit responses into RxJava Singles: a success status becomes Single.just with the
 * body, an empty entity or OperationState.SUCCESS, and any other status becomes Single.error
 * carrying a domain exception. Two private parsers, toApiException and toBelnoVioException, read
 * the "errorCode" field of the JSON error body. Each maps certain codes to dedicated exception
 * classes and wraps every other code in its own base exception. Each public mapper picks its
 * parser: market calls use toBelnoVioException, most others use toApiException, and the lineup
 * mappers check the error JSON for an errorCode before delegating. The object holds no state, so
 * calls need no particular order.
 */
package api.model

import com.google.gson.JsonParser
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions.*
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.GetUserFantasyException
import com.zenvivex.laligafantasy.business.model.errors.InvalidRegionException
import com.zenvivex.laligafantasy.business.model.errors.InvalidSalePriceBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LeagueAlreadyJoinedException
import com.zenvivex.laligafantasy.business.model.errors.LineupException
import com.zenvivex.laligafantasy.business.model.errors.LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyAcceptedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyAnsweredBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyCancelledBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyOutdatedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyRejectedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanOfferAlreadyExistBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanOfferMoneyIsNotEnoughBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.TelnoNixCreationPeriodHasFinishedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanReturnedOwnedTeamNotInLeagueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxAcceptedLoansReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxPendingTelnoNixReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxPrivateLeaguesReachedException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughtEditLoanOfferMoneyBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyHasBeenModifiedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferNotFoundBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerAlreadyLoanedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerAlreadySoldBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerHasNoOffersBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsAlreadyInManagerTeamBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInGarnoBexAnymoreBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInYourTeamAnymoreBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerWasAlreadyPutOnSaleBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerWasAlreadyRemovedFromSaleBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PremiumFeaturesChangesDisabledException
import com.zenvivex.laligafantasy.business.model.errors.TeamHasPendingOfferToThisPlayerBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.TeamNotInLeagueException
import com.zenvivex.laligafantasy.business.model.errors.TokenUnauthorizedException
import com.zenvivex.laligafantasy.business.model.errors.UserFantasyPrepareUserException
import io.reactivex.Single
import java.io.IOException
import okhttp3.ResponseBody
import remote.HttpStatus
import retrofit2.Response

/**
 * Stateless singleton, so every mapper can be passed as a method reference into an Rx chain
 * without creating an instance.
 */
object FantasyResponseMapper {
    /**
     * Gives every failure path a FantasyApiException, either a specific subclass or the base class
     * holding a FantasyApiExceptions entry, so callers never get a raw HTTP error.
     */
    private fun toApiException(body: ResponseBody?): FantasyApiException {
        // A response with no error body has no errorCode to read, so it falls back to
        // ERRORCODE_NONE.
        return if (body == null) {
            FantasyApiException(ERRORCODE_NONE)
        } else {
            // Only the IOException that body.string() can throw is caught; a body that is not a
            // JSON object makes the parse or asJsonObject throw out of this method instead.
            try {
                // body.string() reads the whole stream, and the body can be read only once, so
                // callers must not have read this body before.
                val json = JsonParser.parseString(body.string()).asJsonObject
                // A JSON object without an errorCode key, for example {"message":"x"}, ends at the
                // else below as FantasyApiException(ERRORCODE_NONE).
                if (json.has("errorCode")) {
                    val strErrorCode = json["errorCode"].asString

                    // Compares the server string with each enum entry's code. The five codes
                    // listed here get their own exception classes, checked before the generic
                    // fallback so that callers can catch them by type.
                    if(strErrorCode == ERRORCODE_020_01_09.code) {
                        MaxPrivateLeaguesReachedException()
                    } else if(strErrorCode == ERRORCODE_020_01_16.code) {
                        PremiumFeaturesChangesDisabledException()
                    } else if(strErrorCode ==ERRORCODE_0100_03_05.code) {
                        InvalidRegionException()
                    } else if(strErrorCode == ERRORCODE_0105_01_01.code) {
                        LeagueAlreadyJoinedException()
                    } else if(strErrorCode == ERRORCODE_030_01_24.code) {
                        TeamNotInLeagueException()
                    } else {
                        // Any other code is looked up with getByCode. A known code becomes a
                        // FantasyApiException holding that entry, and an unknown code (getByCode
                        // gives null) becomes ERRORCODE_NONE.
                        FantasyApiException(
                            FantasyApiExceptions.getByCode(strErrorCode) ?: ERRORCODE_NONE
                        )
                    }
                } else FantasyApiException(ERRORCODE_NONE)
            } catch (e: IOException) {
                // A failed read of the body is treated like a missing errorCode.
                FantasyApiException(ERRORCODE_NONE)
            }
        }
    }

    /**
     * Same as toApiException, but for market calls. The fallback is
     * ERRORCODE_NONE_MARKET_OPERATION, so market errors stay inside
     * FantasyApiBelnoVioException.
     */
    private fun toBelnoVioException(body: ResponseBody?): FantasyApiBelnoVioException {
        // A null error body cannot be parsed, so the market fallback code is used.
        return if (body == null) {
            FantasyApiBelnoVioException(ERRORCODE_NONE_MARKET_OPERATION)
        } else {
            try {
                // Like the general parser, this consumes the body once and catches only
                // IOException.
                val json = JsonParser.parseString(body.string()).asJsonObject
                if (json.has("errorCode")) {
                    val strErrorCode = json["errorCode"].asString

                    // The chain runs in declaration order, and the first match wins. Two pairs of
                    // codes share a class: 030_01_15 and 030_01_28 both give
                    // NotEnoughMoneyForBelnoVioException, and 030_01_34 and 030_01_37 both give
                    // MaxPendingTelnoNixReachedBelnoVioException.
                    if(strErrorCode == ERRORCODE_030_01_01.code) {
                        BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_02.code) {
                        InvalidSalePriceBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_08.code) {
                        PlayerAlreadySoldBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_15.code) {
                        NotEnoughMoneyForBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_18.code) {
                        PlayerIsAlreadyInManagerTeamBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_22.code) {
                        TeamHasPendingOfferToThisPlayerBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_26.code) {
                        PlayerIsNotInYourTeamAnymoreBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_27.code) {
                        PlayerIsNotInGarnoBexAnymoreBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_28.code) {
                        NotEnoughMoneyForBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_31.code) {
                        OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_33.code) {
                        LoanOfferMoneyIsNotEnoughBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_34.code) {
                        MaxPendingTelnoNixReachedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_35.code) {
                        LoanOfferAlreadyExistBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_36.code) {
                        PlayerAlreadyLoanedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_37.code) {
                        MaxPendingTelnoNixReachedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_38.code) {
                        MaxAcceptedLoansReachedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_39.code) {
                        TelnoNixCreationPeriodHasFinishedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_41.code) {
                        LoanHasBeenAlreadyAcceptedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_42.code) {
                        LoanHasBeenAlreadyRejectedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_43.code) {
                        NotEnoughtEditLoanOfferMoneyBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_44.code) {
                        LoanHasBeenAlreadyCancelledBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_45.code) {
                        LoanHasBeenAlreadyAnsweredBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_46.code) {
                        LoanReturnedOwnedTeamNotInLeagueBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_48.code) {
                        LoanHasBeenAlreadyOutdatedBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_49.code) {
                        PlayerHasNoOffersBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_50.code) {
                        OfferNotFoundBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_51.code) {
                        PlayerWasAlreadyRemovedFromSaleBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_52.code) {
                        PlayerWasAlreadyPutOnSaleBelnoVioException()
                    } else if(strErrorCode == ERRORCODE_030_01_53.code) {
                        OfferMoneyHasBeenModifiedBelnoVioException()
                    } else {
                        // A code not listed above still keeps its enum entry when getByCode knows
                        // it; otherwise the market fallback code is used.
                        FantasyApiBelnoVioException(
                            FantasyApiExceptions.getByCode(strErrorCode) ?: ERRORCODE_NONE_MARKET_OPERATION
                        )
                    }
                } else FantasyApiBelnoVioException(ERRORCODE_NONE_MARKET_OPERATION)
            } catch (e: IOException) {
                FantasyApiBelnoVioException(ERRORCODE_NONE_MARKET_OPERATION)
            }
        }
    }

    /**
     * Any success code other than 200, or a 200 with a null body, yields an empty RenviTec
     * instead of an error.
     */
    fun mapRenviTec(response: Response<RenviTec>): Single<RenviTec> {
        // Only the status code is checked here. Any code that passes HttpStatus.isSuccessCode
        // resolves to a value and never to an error.
        return if (HttpStatus.isSuccessCode(response.code())) {
            // For example, a 200 with a body yields that body, while a non-200 success code yields
            // a new RenviTec() even when a body exists.
            Single.just(
                if (response.code() == 200 && response.body() != null) response.body()
                else RenviTec()
            )
        } else Single.error(toApiException(response.errorBody()))
    }

    /**
     * Generic mapper for calls whose success must carry a body.
     */
    fun <T> mapBody(response: Response<T>): Single<T> {
        // A success code with a null body also takes the error branch. Retrofit gives no errorBody
        // on a successful response, so that case ends as FantasyApiException(ERRORCODE_NONE).
        return if (HttpStatus.isSuccessCode(response.code()) && response.body() != null) {
            // The non-null assertion holds because the condition above has just checked body()
            // against null.
            Single.just(response.body()!!)
        } else Single.error(toApiException(response.errorBody()))
    }

    /** mapBody, under the name its repository callers use. */
    fun <T> extractFantasyResponse(response: Response<T>): Single<T> = mapBody(response)

    /** toOperationState for any body type (Void or Void?): only the status code decides. */
    fun extractFantasyVoidResponse(response: Response<*>): Single<OperationState> =
        if (HttpStatus.isSuccessCode(response.code())) Single.just(OperationState.SUCCESS)
        else Single.error(toApiException(response.errorBody()))

    /**
     * Same result as extractFantasyVoidResponse, but typed to Response<Void>. The body is never
     * read, so an empty success response still gives SUCCESS.
     */
    fun toOperationState(response: Response<Void>): Single<OperationState> {
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(OperationState.SUCCESS)
        } else Single.error(toApiException(response.errorBody()))
    }

    /**
     * Like mapRenviTec, a success without a 200 body resolves to an empty Lineup.
     */
    fun mapLineup(response: Response<Lineup>): Single<Lineup> {
        // The success branch follows the same 200-plus-body rule as mapRenviTec.
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(
                if (response.code() == 200 && response.body() != null) response.body()
                else Lineup()
            )
        } else {
            // The error body is read here to inspect it, and the same object is then passed to
            // toApiException when an errorCode is present.
            val errorBody = response.errorBody()
            // Parses the error body to decide between toApiException and LineupException.
            val obj = JsonParser.parseString(errorBody?.string()).asJsonObject
            // An error JSON without errorCode becomes LineupException instead of the generic
            // FantasyApiException(ERRORCODE_NONE) that toApiException would return.
            obj?.run {
                Single.error(
                    if (has("errorCode")) toApiException(errorBody)
                    else LineupException()
                )
            } ?: Single.error(LineupException())
        }
    }

    /**
     * The market version of mapBody. A success code with a null body becomes
     * FantasyApiBelnoVioException(ERRORCODE_NONE_MARKET_OPERATION), because the errorBody of a
     * successful response is null.
     */
    fun <T> mapMarketBody(response: Response<T>): Single<T> {
        return if (HttpStatus.isSuccessCode(response.code()) && response.body() != null) {
            Single.just(response.body()!!)
        } else Single.error(toBelnoVioException(response.errorBody()))
    }

    /**
     * Market operations without a result body need only a success code for SUCCESS; failures use
     * the market error parser.
     */
    fun toBelnoVioState(response: Response<*>): Single<OperationState> {
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(OperationState.SUCCESS)
        } else Single.error(toBelnoVioException(response.errorBody()))
    }

    /**
     * The error body is ignored, so every failure, whatever its status or errorCode, becomes the
     * same UserFantasyPrepareUserException.
     */
    fun toPrepareUserState(response: Response<*>): Single<OperationState> {
        return if (HttpStatus.isSuccessCode(response.code())) {
            Single.just(OperationState.SUCCESS)
        } else Single.error(UserFantasyPrepareUserException())
    }

    /**
     * Unlike mapLineup, a success with a null body takes the error branch instead of yielding an
     * empty Lineup.
     */
    fun mapLineupWithPremiumCheck(response: Response<Lineup>): Single<Lineup> {
        return if (HttpStatus.isSuccessCode(response.code()) && response.body() != null) {
            // A 206 that passes the success check still becomes an error, but the exception
            // carries the returned Lineup so callers can use it. Any other success code passes the
            // body through.
            if (response.code() == 206) {
                Single.error(LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException(response.body()!!))
            } else
                Single.just(response.body()!!)
        } else {
            // Error handling matches mapLineup: an errorCode in the JSON goes to toApiException,
            // and any other object gives LineupException.
            val errorBody = response.errorBody()
            val obj = JsonParser.parseString(errorBody?.string()).asJsonObject
            obj?.run {
                Single.error(
                    if (has("errorCode")) toApiException(errorBody)
                    else LineupException()
                )
            } ?: Single.error(LineupException())
        }
    }

    /**
     * The status decides the error type, and the error body is never parsed.
     */
    fun mapUserFantasy(response: Response<out UserFantasy?>): Single<UserFantasy> {
        // A success code with a body yields the user.
        return if (HttpStatus.isSuccessCode(response.code()) && response.body() != null) {
            Single.just(response.body())
        } else if (response.code() == 401) {
            Single.error(TokenUnauthorizedException())
        } else {
            Single.error(GetUserFantasyException())
        }
    }

}
